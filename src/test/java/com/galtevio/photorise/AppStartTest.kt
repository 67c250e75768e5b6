/*
 * One Robolectric test runs with native graphics on a fixed 411x891 dp screen. It resolves the
 * launcher activity from the package manager rather than naming it, drives it through setup,
 * drains the main looper, and checks that the banner container holds one child and the close
 * button is visible. It then draws the decor view into a bitmap and writes it as a PNG.
 */
package com.galtevio.photorise

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.galtevio.photorise.activities.screens.HomeScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: opens the launcher activity through the manifest's launcher intent
 * and saves what the screen shows as target/screenshots/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStartTest {

    @Test
    fun launcherIntentShowsTheHomeScreenWithItsBanner() {
        val app = RuntimeEnvironment.getApplication()
        // Throws if the manifest declares no launcher entry, which fails the test.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(activityClass, intent).setup().use { controller ->
            val home = controller.get() as HomeScreenActivity
            // Runs work still queued on the main looper after setup, so the checks below see its
            // effects.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, home.binding.bannerContainer.childCount)
            assertEquals(View.VISIBLE, home.binding.btnAdClose.visibility)

            val root = home.window.decorView
            // Sized to the decor view as laid out by setup.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory the test runs in.
            File("target/screenshots").mkdirs()
            File("target/screenshots/home.png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }
}
