// Stand-in for the Pangle ads SDK (not served here): no network; start() only marks the SDK ready.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static volatile boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static boolean isSdkReady() {
        return ready;
    }

    /** Marks the SDK ready and calls success() at once; fail() is never called. */
    public static void start(Callback callback) {
        ready = true;
        if (callback != null) {
            callback.success();
        }
    }
}
