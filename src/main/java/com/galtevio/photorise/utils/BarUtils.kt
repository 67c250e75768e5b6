/*
 * Adjusts an activity's status bar through the decor view's system UI flags while keeping the
 * flags it does not touch, and reads the bar height from the platform's dimension resource.
 */
package com.galtevio.photorise.utils

import android.app.Activity
import android.content.Context
import android.view.View

object BarUtils {

    fun setStatusBarLightMode(activity: Activity, isLightMode: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (isLightMode) {
            // The light flag asks for dark status bar icons, for use over light backgrounds.
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * The content is laid out behind the status bar, which shows the given colour.
     */
    fun setStatusBarColor(activity: Activity, color: Int) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity.window.statusBarColor = color
    }

    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, so the height is then 0.
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
