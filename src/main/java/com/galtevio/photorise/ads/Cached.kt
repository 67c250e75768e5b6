package com.galtevio.photorise.ads

import android.content.Context

/**
 * Flags kept in SharedPreferences, in the same "photorise" file as SPManager.
 */
object Cached {
    private const val HAS_RATED = "has_rated"

    fun setHasRated(context: Context, hasRated: Boolean) {
        context.getSharedPreferences("photorise", Context.MODE_PRIVATE).edit()
            .putBoolean(HAS_RATED, hasRated).apply()
    }
}
