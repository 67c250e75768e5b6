// Stand-in for the Pangle ads SDK (not served here): the load-purpose flag of an AdSlot.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
