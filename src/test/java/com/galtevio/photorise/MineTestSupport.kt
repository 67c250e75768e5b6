package com.galtevio.photorise

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.galtevio.photorise.activities.screens.HomeScreenActivity
import com.galtevio.photorise.databinding.ActivityHomeScreenBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Shared by the tests of the colour pick, nine grid and watermark screens and their base. */
internal object Mine {
    val app get() = RuntimeEnvironment.getApplication()
    private val open = mutableListOf<ActivityController<*>>()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Builds a screen and keeps it, so closeAll can end its event subscriptions. */
    fun <T : Activity> build(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().also { open += it; idle() }.get()

    fun closeAll() {
        open.asReversed().forEach { it.close() }
        open.clear()
    }

    /** Opens the home screen from the launcher intent, taps a tile and builds the screen it starts. */
    fun <T : Activity> openFromHome(cls: Class<T>, tile: (ActivityHomeScreenBinding) -> View): T {
        val home = build(HomeScreenActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        tile(home.binding).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return build(cls, started)
    }

    /** Answers the album picker the screen has just opened with the bitmap, written as a PNG. */
    fun answerPick(screen: Activity, bitmap: Bitmap) {
        val pick = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    fun touch(view: View, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    }

    /** Idles the main looper until the condition holds (for work done on Dispatchers.IO). */
    fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height)
        .also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
}
