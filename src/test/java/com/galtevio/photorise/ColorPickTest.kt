/*
 * One Robolectric test walks the colour pick screen end to end. Nothing reacts before an image is
 * picked, and choosing goes through an explanation dialog and a tip shown over the system
 * permission request. A pick that does not decode is ignored. A known 20x10 bitmap then checks the
 * colour read, the picker's position, the clipboard copy and the back button. Helpers from Mine
 * open the screen, deliver touches, idle the looper and answer the pick.
 */
package com.galtevio.photorise

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.galtevio.photorise.Mine.app
import com.galtevio.photorise.Mine.idle
import com.galtevio.photorise.Mine.touch
import com.galtevio.photorise.activities.screens.mine.ColorPickActivity
import com.galtevio.photorise.utils.PermissionEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ColorPickTest {

    /**
     * Runs after the test even when it fails.
     */
    @After
    fun close() = Mine.closeAll()

    @Test
    fun asksForPhotosThenShowsAndCopiesTheColourUnderTheFinger() {
        val screen = Mine.openFromHome(ColorPickActivity::class.java) { it.gridD1 }
        val image = screen.findViewById<View>(R.id.ivMainImage)
        val text = screen.findViewById<TextView>(R.id.ivPickText)
        val picker = screen.findViewById<View>(R.id.ivPickView)
        // Before a pick, touching the image and tapping the text do nothing.
        touch(image, 10f, 10f)
        text.performClick()
        assertEquals(View.GONE, picker.visibility)
        assertNull(ShadowToast.getLatestToast())

        // The explanation first, then the system request with the tip on top; a grant opens the album.
        screen.findViewById<View>(R.id.btnChooseImg).performClick()
        // Lets the dialog's fragment transaction run so the dialog can be found by tag.
        idle()
        val fragments = screen.supportFragmentManager
        // btn_right in the explanation dialog moves on to the system request.
        fragments.findFragmentByTag("showReadPermissionDialog")!!.requireView()
            .findViewById<View>(R.id.btn_right).performClick()
        idle()
        val tip = fragments.findFragmentByTag("topTipPermissionDialog")!!
        assertEquals(screen.getString(R.string.photo_apply),
            tip.requireView().findViewById<TextView>(R.id.content).text.toString())
        val request = shadowOf(screen).lastRequestedPermission
        // The request must carry the PHOTO code, 1002.
        assertEquals(PermissionEnum.PHOTO.value, request.requestCode)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Robolectric records the request but never answers it, so the test grants the permissions
        // in the shadow and calls the result method itself.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // The tip is removed once the result arrives.
        assertFalse(tip.isAdded)

        // A picked file that does not decode leaves the screen as it was.
        val bad = File(app.cacheDir, "bad.png").apply { writeText("not an image") }
        // The album intent started after the grant gets back a file URI pointing at a text file.
        shadowOf(screen).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(bad)))
        idle()
        touch(image, 10f, 10f)
        assertEquals(View.GONE, picker.visibility)
        // Starts a fresh pick for the bitmap below to answer.
        screen.findViewById<View>(R.id.btnChooseImg).performClick()

        // 20x10: left half red, right half blue, the bottom-right pixel green; shown fitXY.
        val bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        for (x in 0 until 20) for (y in 0 until 10) bitmap.setPixel(x, y, if (x < 10) Color.RED else Color.BLUE)
        bitmap.setPixel(19, 9, Color.GREEN)
        Mine.answerPick(screen, bitmap)
        val w = image.width.toFloat()
        val h = image.height.toFloat()

        // With fitXY, a quarter of the width maps to bitmap x 5 and half the height to y 5, inside
        // the red half.
        touch(image, w * 0.25f, h * 0.5f)
        assertEquals(View.VISIBLE, picker.visibility)
        assertEquals(screen.getString(R.string.pick_cur_color, "#FF0000"), text.text.toString())
        assertEquals(Color.RED, (screen.findViewById<View>(R.id.ivPickColor).background as ColorDrawable).color)
        // The picker is centred on the touch: its translation is the touch point less half its own
        // size.
        assertEquals(w * 0.25f - picker.width / 2f, picker.translationX, 0.01f)
        assertEquals(h * 0.5f - picker.height / 2f, picker.translationY, 0.01f)
        // Three quarters across maps to bitmap x 15, inside the blue half.
        touch(image, w * 0.75f, h * 0.5f)
        assertEquals(screen.getString(R.string.pick_cur_color, "#0000FF"), text.text.toString())
        // The image's last pixel sits at the view's far corner; the corner itself maps past the
        // image and is ignored.
        touch(image, w * 19.25f / 20, h * 9.25f / 10)
        // 19.25/20 of the width and 9.25/10 of the height map to 19.25 and 9.25, which lie inside
        // pixel (19, 9).
        assertEquals(screen.getString(R.string.pick_cur_color, "#00FF00"), text.text.toString())
        touch(image, w, h)
        assertEquals(screen.getString(R.string.pick_cur_color, "#00FF00"), text.text.toString())

        // Tapping the text copies only the hex string, not the whole label.
        text.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("#00FF00", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(screen.getString(R.string.color_copy_done), ShadowToast.getTextOfLatestToast())

        screen.findViewById<View>(R.id.btn_back).performClick()
        // The back button finishes the activity.
        assertTrue(screen.isFinishing)
    }
}
