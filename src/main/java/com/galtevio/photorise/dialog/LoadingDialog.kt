/*
 * Everything is set up in the constructor: the layout is set first so the lookups can find its
 * views, an empty text hides the label, and the spinning animation starts at once. A caller only
 * needs to show and dismiss it.
 */
package com.galtevio.photorise.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.galtevio.photorise.R

/**
 * A spinning mark with an optional text; it can't be cancelled by the user.
 */
class LoadingDialog(context: Context, content: String) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<TextView>(R.id.load_text).apply {
            text = content
            visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<View>(R.id.load_image)
            .startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_loading))
    }
}
