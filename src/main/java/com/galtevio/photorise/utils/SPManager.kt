/*
 * Reads and writes two values in one private preference file: an int count and a timestamp. For
 * both, 0 means never stored.
 */
package com.galtevio.photorise.utils

import android.content.Context
import com.galtevio.photorise.App

/**
 * Counts kept in SharedPreferences, so they survive a restart.
 */
object SPManager {
    private const val OPEN_TIMES = "open_times"
    private const val AD_SHOW_TIME = "ad_show_time"

    private val sp get() = App.context.getSharedPreferences("photorise", Context.MODE_PRIVATE)

    fun getOpenTimes(): Int = sp.getInt(OPEN_TIMES, 0)

    fun setOpenTimes(times: Int) {
        // apply updates the in-memory value at once and writes to disk later.
        sp.edit().putInt(OPEN_TIMES, times).apply()
    }

    fun getAdShowTime(): Long = sp.getLong(AD_SHOW_TIME, 0L)

    fun setAdShowTime() {
        sp.edit().putLong(AD_SHOW_TIME, System.currentTimeMillis()).apply()
    }
}
