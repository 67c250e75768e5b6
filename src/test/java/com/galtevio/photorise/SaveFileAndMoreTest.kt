/*
 * Covers the saved-works list behind the create button, and the rating and settings dialogs behind
 * the more button. Each is reached by clicking on the home screen and building whatever activity
 * that started. checkActivities(true) makes the shadow throw when no activity can handle an
 * intent, which drives the error paths. Each test gets a new instance and so its own home screen.
 */
package com.galtevio.photorise

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtevio.photorise.activities.screens.HomeScreenActivity
import com.galtevio.photorise.activities.screens.SaveFileActivity
import com.galtevio.photorise.activities.screens.SaveFileAdapter
import com.galtevio.photorise.dialog.RatingDialog
import com.galtevio.photorise.utils.BitmapUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The home screen's create button (saved works) and more button (rating and settings dialogs).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveFileAndMoreTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the shadow is looked up on each use.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Lazy, so the home screen is built on first use within each test.
     */
    private val home: HomeScreenActivity by lazy {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(HomeScreenActivity::class.java, intent).setup().get()
            .also { looper.idle() }
    }

    /** Clicks a home button and builds the screen it starts. */
    private fun open(button: View): Activity {
        // Clicking records the started intent in the application shadow; nothing is launched.
        button.performClick()
        val started = shadowOf(app).nextStartedActivity
        // Builds the started screen by its class name, so any button's target can be opened.
        val cls = Class.forName(started.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, started).setup().get().also { looper.idle() }
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun createListsTheSavedWorksNewestFirstOrSaysThereAreNone() {
        // Nothing is saved yet, so the empty note shows and the list is hidden.
        val empty = open(home.binding.createLayout) as SaveFileActivity
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.noData).visibility)
        assertEquals(app.getString(R.string.no_file), empty.findViewById<TextView>(R.id.noData).text)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.recycler).visibility)

        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // Both files get explicit, distinct modification times: 1,000,000 ms for the older and
        // 2,000,000 ms for the newer.
        val older = BitmapUtil.saveBitmap(app, bitmap, "b").apply { setLastModified(1_000_000) }
        val newer = BitmapUtil.saveBitmap(app, bitmap, "a").apply { setLastModified(2_000_000) }
        // Opening again builds a new list screen that sees both files.
        val list = open(home.binding.createLayout)
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(View.VISIBLE, recycler.visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.noData).visibility)
        assertEquals(listOf(newer, older), (recycler.adapter as SaveFileAdapter).items)
        // Both rows are laid out.
        assertEquals(2, recycler.childCount)
    }

    @Test
    fun ratingNeedsAStarThenMailsLowRatingsAndSendsHighOnesToTheStore() {
        val more = open(home.binding.moreBtn)
        fun rate(star: Int?): RatingDialog {
            // Each call opens a fresh RatingDialog from the more screen.
            more.click(R.id.iRate)
            val dialog = ShadowDialog.getLatestDialog() as RatingDialog
            if (star != null) dialog.findViewById<View>(star).performClick()
            // Clears any leftover animation, so the check on a missing star sees only the one
            // started by this submit.
            dialog.binding.eRatingBar.clearAnimation()
            dialog.binding.tvSubmit.performClick()
            return dialog
        }
        val prefs = app.getSharedPreferences("photorise", Context.MODE_PRIVATE)

        val none = rate(null)
        // With no star, the dialog stays open and shakes the bar, and nothing is started.
        assertTrue(none.isShowing)
        assertNotNull(none.binding.eRatingBar.animation)
        assertNull(shadowOf(app).nextStartedActivity)
        none.dismiss()

        // Three stars counts as low and opens a mail draft to the contact address, without marking
        // the app as rated.
        val low = rate(R.id.iStar3)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertArrayEquals(arrayOf(app.getString(R.string.contact_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertFalse(low.isShowing)
        assertFalse(prefs.getBoolean("has_rated", false))

        // Four stars counts as high, opens the store page for this package and sets has_rated.
        val high = rate(R.id.iStar4)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
        assertFalse(high.isShowing)
        assertTrue(prefs.getBoolean("has_rated", false))

        // With no email app, a low rating shows an error instead of crashing.
        shadowOf(app).checkActivities(true)
        // The single star would send mail. With checking on, the draft cannot open, so an error is
        // shown and the dialog still closes.
        val noMail = rate(R.id.iStar1)
        assertEquals(app.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(noMail.isShowing)
    }

    @Test
    fun settingsRowsStartTheirIntentAndAnUnopenableUrlShowsAnError() {
        val more = open(home.binding.moreBtn)
        more.click(R.id.iConfig)
        val settings = ShadowDialog.getLatestDialog()
        // The feedback row starts a mail draft and closes the settings dialog.
        settings.findViewById<View>(R.id.iFeedback).performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf(app.getString(R.string.contact_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertFalse(settings.isShowing)

        // Nothing here can open a web page or an email draft: startActivity throws
        // ActivityNotFoundException.
        shadowOf(app).checkActivities(true)
        // The dialog is reopened each time because tapping a row closes it.
        more.click(R.id.iConfig)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iFeedback).performClick()
        assertEquals(app.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
        more.click(R.id.iConfig)
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<View>(R.id.iPrivacy).performClick()
        // One error toast from the feedback row and one from the privacy row.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(again.isShowing)
    }
}
