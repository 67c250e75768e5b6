/*
 * Loads one express ad sized to the whole screen, renders it and puts the rendered view into the
 * container. A load error, an empty result, a render failure, the cancel button and Back all go
 * through closeAd, so each way out sets the same result before finishing. The loaded ad is kept in
 * a field only so that onDestroy can release it.
 */
package com.galtevio.photorise.activities.screens

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.galtevio.photorise.ConstantData
import com.galtevio.photorise.databinding.ActivityCsjFullAdBinding

/**
 * The full-screen ad. Closing it, or an ad that can't be shown, finishes with RESULT_AD_CLOSED,
 * which lets the opener resume the action it held back.
 */
class CSJFullAdActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCsjFullAdBinding
    private var mTTAd: TTNativeExpressAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCsjFullAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnCancel.setOnClickListener { closeAd() }
        // Back is sent through closeAd so it sets RESULT_AD_CLOSED too, rather than finishing with
        // the default cancelled result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeAd()
            }
        })
        loadAd()
    }

    private fun loadAd() {
        val metrics = resources.displayMetrics
        // The accepted size is in dp, found by dividing pixels by density. For example, a
        // 1080×2340 px screen at density 3 asks for 360×780.
        val adSlot = AdSlot.Builder()
            .setCodeId(ConstantData.getCurrentFullScreenId())
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                metrics.widthPixels / metrics.density,
                metrics.heightPixels / metrics.density
            )
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        TTAdSdk.getAdManager().createAdNative(this)
            .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(i: Int, s: String?) {
                    closeAd()
                }

                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd?>?) {
                    // A null or empty list is handled the same way as onError: the screen closes.
                    val ad = list?.firstOrNull() ?: return closeAd()
                    mTTAd = ad
                    ad.setExpressInteractionListener(object :
                        TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View, i: Int) {}

                        override fun onAdShow(view: View, i: Int) {}

                        override fun onRenderFail(view: View, s: String?, i: Int) {
                            closeAd()
                        }

                        // removeAllViews runs first so the container holds only the latest
                        // rendered view.
                        override fun onRenderSuccess(view: View, v: Float, v1: Float) {
                            binding.splashContainer.removeAllViews()
                            binding.splashContainer.addView(view)
                        }
                    })
                    ad.render()
                }
            })
    }

    private fun closeAd() {
        setResult(RESULT_AD_CLOSED)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stays null if no ad was delivered, and then there is nothing to release.
        mTTAd?.destroy()
    }

    companion object {
        const val RESULT_AD_CLOSED = 105
    }
}
