/*
 * Shows a short toast with the given text on the given context.
 */
package com.galtevio.photorise.utils

import android.content.Context
import android.widget.Toast

object Config {
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
