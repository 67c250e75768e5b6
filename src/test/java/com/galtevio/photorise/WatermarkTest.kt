/*
 * Walks the watermark screen through one session: it grants read permission, opens the screen
 * through Mine.openFromHome, picks a flat-colour image through Mine.answerPick, then changes each
 * setting in turn. After each change, the pixels of the bitmap in ivMainImage must differ from the
 * previous ones, so each step proves that it caused its own redraw. The test then checks how back
 * and taps close the preview overlay, and that the saved file decodes to exactly the pixels shown.
 * Mine.closeAll runs after the test.
 */
package com.galtevio.photorise

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtevio.photorise.Mine.app
import com.galtevio.photorise.Mine.idle
import com.galtevio.photorise.Mine.pixels
import com.galtevio.photorise.activities.screens.mine.WatermarkActivity
import com.galtevio.photorise.utils.BitmapUtil
import com.galtevio.photorise.utils.PermissionUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkTest {

    @After
    fun close() = Mine.closeAll()

    @Test
    fun drawsTheTextWithEachSettingPreviewsAndSavesWhatIsShown() {
        shadowOf(app).grantPermissions(PermissionUtils.readPermission())
        val screen = Mine.openFromHome(WatermarkActivity::class.java) { it.gridD3 }
        val main = screen.findViewById<ImageView>(R.id.ivMainImage)
        val preview = screen.findViewById<View>(R.id.layoutShowImage)
        // Before any image is picked, a tap on the main image must not open the preview.
        main.performClick()
        assertEquals(View.GONE, preview.visibility)

        // A flat colour, so any text drawn on it shows up as changed pixels.
        val plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF204060.toInt()) }
        screen.findViewById<View>(R.id.btnChooseImg).performClick()
        Mine.answerPick(screen, plain)
        fun shown() = pixels((main.drawable as BitmapDrawable).bitmap)
        val first = shown()
        // The picked image is shown already watermarked with the default text, so it differs from
        // the plain input.
        assertFalse(first.contentEquals(pixels(plain)))
        var last = first
        // Applies a change, runs pending main-looper work, requires the shown pixels to differ
        // from the last state, then makes them the new baseline.
        fun assertRedrawn(change: () -> Unit) {
            change()
            idle()
            val now = shown()
            assertFalse(now.contentEquals(last))
            last = now
        }
        fun editText(text: String) {
            screen.findViewById<View>(R.id.layoutContent).performClick()
            idle()
            // The dialog is found by its fragment tag after idle(), so the fragment has been added
            // by the time of the lookup.
            val dialog = screen.supportFragmentManager.findFragmentByTag("showEditContentDialog")!!.requireView()
            dialog.findViewById<EditText>(R.id.edInput).setText(text)
            dialog.findViewById<View>(R.id.btn_sure).performClick()
            idle()
        }
        assertRedrawn { editText("PR") }
        assertEquals("PR", screen.findViewById<TextView>(R.id.tvWmContent).text.toString())
        // Until edited, the text drawn is the click_input prompt; each redraw starts from the picked image.
        editText(screen.getString(R.string.click_input))
        // An exact match with first shows that the earlier PR text left no trace.
        assertArrayEquals(first, shown())
        last = first
        assertRedrawn { screen.findViewById<SeekBar>(R.id.sbSize).progress = 40 }
        assertRedrawn { screen.findViewById<SeekBar>(R.id.sbRotation).progress = 90 }
        assertRedrawn { screen.findViewById<SeekBar>(R.id.sbAlpha).progress = 255 }
        assertRedrawn {
            screen.findViewById<View>(R.id.layoutColor).performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The colour wheel sits somewhere in the dialog's view tree, so a recursive search
            // finds it.
            val wheel = (dialog.window!!.decorView as ViewGroup).findWheel()!!
            // The touch lands right of centre on the horizontal axis, a point whose colour differs
            // from the current text colour, as assertRedrawn requires.
            Mine.touch(wheel, wheel.width * 0.75f, wheel.height * 0.5f)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        screen.findViewById<SeekBar>(R.id.sbAlpha).progress = 0
        // At alpha 0 the text is invisible, so the shown image must equal the plain input pixel
        // for pixel.
        assertArrayEquals(pixels(plain), shown())
        // A visible alpha again, so the save below carries the watermark.
        screen.findViewById<SeekBar>(R.id.sbAlpha).progress = 200

        // The preview opens on a tap; back, or a tap on it, closes it before back leaves the screen.
        main.performClick()
        assertEquals(View.VISIBLE, preview.visibility)
        // While the preview is open, back closes only the preview; a tap on ivShowImage closes it
        // too, and the screen stays open.
        screen.onBackPressed()
        assertEquals(View.GONE, preview.visibility)
        main.performClick()
        screen.findViewById<View>(R.id.ivShowImage).performClick()
        assertEquals(View.GONE, preview.visibility)
        assertFalse(screen.isFinishing)

        screen.findViewById<View>(R.id.btnSaveImg).performClick()
        assertEquals(screen.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
        val saved = BitmapUtil.saveDir(app).listFiles()!!.single()
        // assertArrayEquals needs exact equality, so the saved file must keep every shown pixel
        // unchanged.
        assertArrayEquals(shown(), pixels(BitmapFactory.decodeFile(saved.path)))
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    /**
     * Depth-first search that returns the first ColorPickerView in the tree, or null if there is
     * none.
     */
    private fun ViewGroup.findWheel(): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is com.flask.colorpicker.ColorPickerView) return child
            (child as? ViewGroup)?.findWheel()?.let { return it }
        }
        return null
    }
}
