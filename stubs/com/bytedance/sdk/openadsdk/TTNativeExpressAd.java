// Stand-in for the Pangle ads SDK (not served here): the ad is a plain placeholder view, a solid box reading "Ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TTNativeExpressAd {
    private final TextView adView;
    private final float widthDp;
    private final float heightDp;
    private ExpressAdInteractionListener listener;
    private int slideIntervalTime;
    private boolean destroyed;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        widthDp = slot.expressWidthDp;
        heightDp = slot.expressHeightDp;
        float density = context.getResources().getDisplayMetrics().density;
        // In this stub, the ad view is a fixed "Ad" text box, unlike the Pangle SDK, whose express
        // view shows the ad it served.
        adView = new TextView(context);
        adView.setText("Ad");
        adView.setGravity(Gravity.CENTER);
        adView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(0xFF455A64);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? Math.round(widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp > 0 ? Math.round(heightDp * density) : ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
        });
    }

    public View getExpressAdView() {
        return adView;
    }

    /**
     * In this stub, the interval is only stored, unlike the Pangle SDK, where it sets how often a
     * banner carousel switches ads.
     */
    public void setSlideIntervalTime(int intervalMs) {
        slideIntervalTime = intervalMs;
    }

    public int getSlideIntervalTime() {
        return slideIntervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Calls onRenderSuccess(view, widthDp, heightDp) then onAdShow, synchronously; nothing after destroy(). */
    public void render() {
        if (destroyed || listener == null) {
            return;
        }
        ExpressAdInteractionListener l = listener;
        l.onRenderSuccess(adView, widthDp, heightDp);
        l.onAdShow(adView, 0);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        adView.setOnClickListener(null);
    }
}
