/*
 * Drives the editor, compress, resize and erase screens under Robolectric with native graphics,
 * and also checks the editor's handling of a path that cannot be decoded. Each test writes a
 * generated PNG, starts a screen with its path as the "image_path" extra (the editor and erase
 * tests also pass "open"), and acts on the screen's views. It then reads back what the screen
 * wrote into BitmapUtil.saveDir and checks the decoded pixels, file names, sizes and the latest
 * toast. Several tests call single() on that folder, so they expect it to hold only their own
 * output.
 */
package com.galtevio.photorise

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import com.galtevio.photorise.activities.screens.EditorImageActivity
import com.galtevio.photorise.activities.tools.CompressToolActivity
import com.galtevio.photorise.activities.tools.EraseToolActivity
import com.galtevio.photorise.activities.tools.ResizeToolActivity
import com.galtevio.photorise.utils.BitmapUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The four tool screens, each started with the intent the home screen builds for a picked image,
 * checked through the file they save in BitmapUtil.saveDir.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fills a w×h ARGB bitmap pixel by pixel from color(x, y) and writes it as a PNG at quality
     * 100; every call overwrites the same in.png, so each test works on one input.
     */
    private fun image(w: Int, h: Int, color: (Int, Int) -> Int): String {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        for (x in 0 until w) for (y in 0 until h) bitmap.setPixel(x, y, color(x, y))
        val file = File(app.cacheDir, "in.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun <T : Activity> start(cls: Class<T>, path: String, open: String? = null): T {
        val intent = Intent(app, cls).putExtra("image_path", path)
        if (open != null) intent.putExtra("open", open)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Runs whatever the screen posted to the main looper during setup, so that work has
        // finished before the test reads or clicks views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Sorting by name matters where names carry the save time (see the compress test), because the
     * older file then comes first; if listFiles() returns null, !! fails the test.
     */
    private fun saved() = BitmapUtil.saveDir(app).listFiles()!!.sortedBy { it.name }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(0, 0, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Hue in degrees from Android's HSV conversion: red is 0 and blue is 240.
     */
    private fun hue(color: Int) = FloatArray(3).also { Color.colorToHSV(color, it) }[0]

    @Test
    fun editorShiftsTheHueOfTheChosenBandOnly() {
        // Left half red, right half blue, in whole 16 px blocks so a JPEG save keeps the colours.
        val editor = start(EditorImageActivity::class.java,
            image(32, 16) { x, _ -> if (x < 16) Color.RED else Color.BLUE }, "Editor")
        editor.findViewById<RadioButton>(R.id.blue).performClick()
        editor.findViewById<RadioButton>(R.id.red).performClick()
        // Dragging the hue bar to its right end gives +100, a turn of 30°.
        val bar = editor.findViewById<View>(R.id.sbHue)
        touch(bar, MotionEvent.ACTION_DOWN, bar.width.toFloat(), bar.height / 2f)
        // Invokes the toolbar's done item as if it were tapped; the asserts below expect this to
        // save.
        editor.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.ivDone, 0)

        val out = BitmapFactory.decodeFile(saved().single().path)
        assertEquals(32, out.width)
        // Red at hue 0, turned by 30°, should read about 30; blue at 240 lies outside the chosen
        // band and must keep its hue within 3°.
        assertEquals(30f, hue(out.getPixel(4, 8)), 6f)
        assertEquals(240f, hue(out.getPixel(28, 8)), 3f)
        assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun compressSavesASmallerFileAtALowerQuality() {
        val random = java.util.Random(1)
        // Random pixels, made opaque by or-ing in 0xFF alpha, compress poorly, so the quality
        // setting shows up in the file size; seed 1 makes every run the same.
        val compress = start(CompressToolActivity::class.java, image(200, 200) { _, _ -> random.nextInt() or -0x1000000 })
        val quality = compress.findViewById<SeekBar>(R.id.sbQuality)
        quality.progress = 90
        compress.click(R.id.btnSaveImg)
        SystemClock.sleep(5) // the file name holds the time in ms
        quality.progress = 10
        compress.click(R.id.btnSaveImg)

        // The destructuring needs exactly two files, ordered by their time-stamped names, so high
        // is the quality-90 save.
        val (high, low) = saved()
        assertTrue(high.name.endsWith(".jpg"))
        assertTrue("${low.length()} < ${high.length()}", low.length() < high.length())
    }

    @Test
    fun resizeSavesTheTypedSizeAndRefusesAnEmptyField() {
        val resize = start(ResizeToolActivity::class.java, image(40, 20) { _, _ -> Color.GREEN })
        val width = resize.findViewById<EditText>(R.id.tvWidth)
        val height = resize.findViewById<EditText>(R.id.tvHeight)
        // The width field starts out filled with the source's width of 40 px.
        assertEquals("40", width.text.toString())
        width.setText("10")
        height.setText("7")
        resize.click(R.id.btnSaveImg)
        val out = BitmapFactory.decodeFile(saved().single().path)
        assertEquals(10 to 7, out.width to out.height)

        width.setText("")
        // With an empty width the screen must show invalid_number and write nothing, so the count
        // stays at the one file from the first save.
        resize.click(R.id.btnSaveImg)
        assertEquals(app.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast())
        assertEquals(1, saved().size)
    }

    @Test
    fun eraseDragClearsThePathToTransparent() {
        val erase = start(EraseToolActivity::class.java, image(100, 100) { _, _ -> Color.RED }, "Home")
        val view = erase.findViewById<View>(R.id.ivImage)
        val y = view.height / 2f
        // A stroke from 10% to 90% of the width through the vertical centre; the asserts expect it
        // to clear (20,50) and (50,50) in the 100 px image while (50,5) and (50,95) stay red.
        touch(view, MotionEvent.ACTION_DOWN, view.width * 0.1f, y)
        touch(view, MotionEvent.ACTION_MOVE, view.width * 0.9f, y)
        touch(view, MotionEvent.ACTION_UP, view.width * 0.9f, y)
        erase.click(R.id.btnSaveImg)

        val file = saved().single()
        // PNG keeps the alpha channel that the erased pixels need.
        assertTrue(file.name.endsWith(".png"))
        val out = BitmapFactory.decodeFile(file.path)
        assertEquals(0, Color.alpha(out.getPixel(50, 50)))
        assertEquals(0, Color.alpha(out.getPixel(20, 50)))
        assertEquals(Color.RED, out.getPixel(50, 5))
        assertEquals(Color.RED, out.getPixel(50, 95))
    }

    @Test
    fun anUndecodablePathShowsAnErrorAndCloses() {
        // The home screen passes "" when MediaStore gives no path.
        val editor = start(EditorImageActivity::class.java, "", "Editor")
        // An empty path cannot be decoded: the screen shows error_occ, finishes and saves nothing.
        assertEquals(app.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
        assertTrue(editor.isFinishing)
        assertEquals(0, saved().size)
    }
}
