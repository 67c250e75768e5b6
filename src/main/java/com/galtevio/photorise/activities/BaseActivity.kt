package com.galtevio.photorise.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.galtevio.photorise.utils.BarUtils

/**
 * Plain base of the screens that are not built on a ViewBinding base. The status bar is
 * transparent; by default the content is padded below it.
 */
open class BaseActivity : AppCompatActivity() {
    private var applyTopPadding = true

    /**
     * Called before super.onCreate. False leaves the space under the status bar to the screen.
     */
    fun setApplyTopPadding(apply: Boolean) {
        applyTopPadding = apply
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        if (applyTopPadding) {
            findViewById<View>(android.R.id.content)
                .setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        }
    }
}
