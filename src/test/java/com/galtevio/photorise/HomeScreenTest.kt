/*
 * Drives the home screen under Robolectric, starting it from the launcher intent, and checks what
 * each tap leads to: permission explanations, Dexter's permission activity, camera and album
 * intents, tool screens, and a full-screen ad that holds an action back. Each test taps a view on
 * home.binding and idles the main looper so posted work runs. It then takes the next started
 * intent from the application shadow and hands results back with receiveResult. The shadow keeps
 * one queue of started intents, so every next() consumes one, and an assertNull(next()) only holds
 * if earlier intents were taken. Checks that depend on time move the looper clock with pass.
 */
package com.galtevio.photorise

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.galtevio.photorise.activities.screens.CSJFullAdActivity
import com.galtevio.photorise.activities.screens.EditorImageActivity
import com.galtevio.photorise.activities.screens.HomeScreenActivity
import com.galtevio.photorise.activities.screens.MoreActivity
import com.galtevio.photorise.activities.screens.SaveFileActivity
import com.galtevio.photorise.activities.screens.mine.ColorPickActivity
import com.galtevio.photorise.activities.screens.mine.ImgSplitActivity
import com.galtevio.photorise.activities.screens.mine.WatermarkActivity
import com.galtevio.photorise.activities.tools.CompressToolActivity
import com.galtevio.photorise.activities.tools.EraseToolActivity
import com.galtevio.photorise.activities.tools.ResizeToolActivity
import com.galtevio.photorise.dialog.ApplyDialog
import com.galtevio.photorise.dialog.PermissionDialog
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The home screen's jobs, each from the launcher intent as the manifest starts the app. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galtevio.photorise"]) // its System.currentTimeMillis follows idleFor
class HomeScreenTest {
    /**
     * Robolectric's application; its shadow records started activities and granted permissions for
     * every helper below.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set anew by launch before each test, so no test sees another's screen.
     */
    private lateinit var home: HomeScreenActivity

    /** Answers MediaStore queries with the DATA column, as the system's media provider does. */
    class MediaData : ContentProvider() {
        /**
         * Returning true marks the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * Builds a cursor with exactly the requested projection and one row whose only value is
         * dataOf(u), whatever the selection. For example, a query of .../images/media/2 answers
         * with the path ending IMG_2.jpg. The single value means a one-column projection is
         * expected.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply { addRow(arrayOf(dataOf(u))) }
        /**
         * The remaining operations do nothing: no type, no insert, zero rows changed.
         */
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun launch() {
        // FileProvider caches its roots statically, but each test has its own external files dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // Resolves the launcher activity from the manifest; the !! fails the test if the app
        // declares none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup runs create, start and resume. The cast fails if the launcher activity is not
        // HomeScreenActivity.
        home = Robolectric.buildActivity(cls, intent).setup().get() as HomeScreenActivity
        // Runs the work posted during startup, so each test begins from a settled screen.
        idle()
    }

    /**
     * Runs only the tasks already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Moves the main looper's clock forward by d and runs every task that falls due along the way.
     */
    private fun pass(d: Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * Gives the class name for explicit intents and the action for implicit ones such as
     * ACTION_PICK or ACTION_IMAGE_CAPTURE, or null when nothing was started.
     */
    private fun opened() = next()?.let { it.component?.className ?: it.action }
    private fun tap(v: View) { v.performClick(); idle() }

    /** Checks what the ApplyDialog says and proceeds. */
    private fun proceed(title: Int, text: Int) {
        // The same tag is expected for the photo explanation too (see the grid1 case), so this
        // finds either dialog.
        val dialog = home.supportFragmentManager.findFragmentByTag("showCameraPermission") as ApplyDialog
        val view = dialog.requireView()
        assertEquals(app.getString(title), view.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(app.getString(text), view.findViewById<TextView>(R.id.tvTxt).text)
        // Tapping tvApply is what hands over to Dexter, which starts its own activity.
        tap(view.findViewById(R.id.tvApply))
    }

    /** Builds the DexterActivity that Dexter started and answers its request. */
    private fun answerDexter(grant: Boolean, dexterIntent: Intent? = next()) {
        assertEquals(DexterActivity::class.java.name, dexterIntent!!.component!!.className)
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, dexterIntent).setup().get()
        idle()
        val request = shadowOf(dexter).lastRequestedPermission
        // Permissions are granted in the shadow before the callback, so later permission checks
        // agree with the result sent.
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Sends one result per requested permission, all the same value.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    /**
     * Maps each extra's key to its string value. This lets a whole extras set be compared to a
     * map, for example open to Home plus image_path.
     */
    private fun extras(i: Intent) = i.extras!!.keySet().associateWith { i.extras!!.getString(it) }

    @Test
    fun closedBannerComesBackAfterAMinute() {
        tap(home.binding.btnAdClose)
        assertEquals(View.GONE, home.binding.bannerCard.visibility)
        // At 59 seconds the banner is still hidden; the next second crosses exactly one minute.
        pass(Duration.ofSeconds(59))
        assertEquals(View.GONE, home.binding.bannerCard.visibility)
        pass(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, home.binding.bannerCard.visibility)
    }

    @Test
    fun cameraAsksThenTheEditorOpensTheFileTheCameraWrote() {
        tap(home.binding.midCamera)
        proceed(R.string.camera, R.string.camera_apply)
        answerDexter(grant = true)
        val capture = next()!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The output Uri is expected to come from the app's FileProvider, whose authority is the
        // package name plus .provider.
        val uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("${app.packageName}.provider", uri.authority)
        // Writes three bytes through the provider, as a camera would. The file length checked
        // below proves the editor got that same file.
        app.contentResolver.openOutputStream(uri)!!.use { it.write(byteArrayOf(1, 2, 3)) }
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null)
        val editor = next()!!
        assertEquals(EditorImageActivity::class.java.name, editor.component!!.className)
        assertEquals("Editor", editor.getStringExtra("open"))
        val file = File(editor.getStringExtra("image_path")!!)
        assertEquals(app.getExternalFilesDir("Pictures"), file.parentFile)
        assertEquals(3L, file.length())
    }

    @Test
    fun photoTilesAskForReadAccessThenSendThePickedImagesPath() {
        // Registers MediaData under the media authority, so resolving a picked Uri reaches dataOf.
        Robolectric.setupContentProvider(MediaData::class.java, MediaStore.AUTHORITY)
        val ed = mapOf("open" to "Editor")
        val tiles = listOf(
            Triple(home.binding.grid1, EditorImageActivity::class.java, ed),
            Triple(home.binding.grid3, CompressToolActivity::class.java, mapOf()),
            Triple(home.binding.grid4, ResizeToolActivity::class.java, mapOf()),
            Triple(home.binding.grid2, EraseToolActivity::class.java, mapOf("open" to "Home")))
        // Only the first tile asks for access. Once granted, the permission stays in the shadow
        // and later tiles go straight to the picker.
        tiles.forEachIndexed { n, (tile, cls, more) ->
            tap(tile)
            if (n == 0) { // no read access yet: explained, then asked for
                proceed(R.string.editor, R.string.photo_apply)
                answerDexter(grant = true)
            }
            val pick = next()!!
            assertEquals(Intent.ACTION_PICK, pick.action)
            // The last segment is the tile's index, so each tile expects its own path, for example
            // IMG_3.jpg for grid2.
            val picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$n")
            shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
            val tool = next()!!
            assertEquals(cls.name, tool.component!!.className)
            // The extras must match exactly. grid3 must carry only image_path, while grid2 also
            // carries open set to Home.
            assertEquals(more + ("image_path" to dataOf(picked)), extras(tool))
        }
    }

    @Test
    fun cancelledOrFailedCaptureAndCancelledPickOpenNothing() {
        // Granting both up front skips the explanation dialogs and Dexter, so each tap starts its
        // intent at once.
        shadowOf(app).grantPermissions(CAMERA, READ_MEDIA_IMAGES)
        tap(home.binding.midCamera)
        shadowOf(home).receiveResult(next()!!, Activity.RESULT_CANCELED, null)
        assertNull(next())
        tap(home.binding.grid3)
        shadowOf(home).receiveResult(next()!!, Activity.RESULT_CANCELED, null)
        assertNull(next())
        // the pictures folder can't take the photo's file: the camera isn't started
        val pictures = app.getExternalFilesDir("Pictures")!!
        // Replaces the folder with a plain file of the same name, so the photo's file cannot be
        // created inside it.
        pictures.deleteRecursively()
        pictures.createNewFile()
        tap(home.binding.midCamera)
        assertNull(next())
        assertEquals(app.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun toolTilesAndButtonsOpenTheirScreens() {
        // The clock is never advanced here, so no ad is due (see the ad-gate test) and each of the
        // five taps opens its screen directly.
        listOf(home.binding.gridD1 to ColorPickActivity::class.java,
            home.binding.gridD2 to ImgSplitActivity::class.java,
            home.binding.gridD3 to WatermarkActivity::class.java,
            home.binding.createLayout to SaveFileActivity::class.java,
            home.binding.moreBtn to MoreActivity::class.java).forEach { (view, cls) ->
            tap(view)
            assertEquals(cls.name, opened())
        }
    }

    @Test
    fun adGateLetsFourActionsThroughThenShowsTheAdOnceInThreeMinutes() {
        pass(threeMinutes) // Robolectric's clock starts near 0, as if an ad had just been shown
        // The first four gated actions go straight through.
        repeat(4) { tap(home.binding.gridD1); assertEquals(ColorPickActivity::class.java.name, opened()) }
        // The fifth is held back and the ad is started instead.
        tap(home.binding.gridD2)
        val adIntent = next()!!
        assertEquals(CSJFullAdActivity::class.java.name, adIntent.component!!.className)
        // The held action waits for the ad's result.
        assertNull(next())
        val ad = Robolectric.buildActivity(CSJFullAdActivity::class.java, adIntent).setup().get()
        idle()
        ad.findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(ad.isFinishing)
        // Passes the ad screen's own result code back to the home screen, which then resumes the
        // held action.
        shadowOf(home).receiveResult(adIntent, shadowOf(ad).resultCode, null)
        assertEquals(ImgSplitActivity::class.java.name, opened())
        // Two minutes after the ad is inside the three-minute window, so no ad is shown.
        pass(Duration.ofMinutes(2))
        tap(home.binding.gridD3)
        assertEquals(WatermarkActivity::class.java.name, opened())
        // Another minute and a second gives 3:01 since the ad, so the next action is gated again.
        pass(Duration.ofMinutes(1).plusSeconds(1))
        tap(home.binding.gridD3)
        val again = next()!!
        assertEquals(CSJFullAdActivity::class.java.name, again.component!!.className)
        // A cancelled result is not one that resumes the action.
        shadowOf(home).receiveResult(again, Activity.RESULT_CANCELED, null)
        assertNull(next()) // only 105 resumes
    }

    @Test
    fun adResultResumesTheActionItHeldBack() {
        shadowOf(app).grantPermissions(CAMERA, READ_MEDIA_IMAGES)
        // Uses up the four free actions, discarding their intents.
        repeat(4) { tap(home.binding.gridD1); next() }
        listOf(home.binding.midCamera to MediaStore.ACTION_IMAGE_CAPTURE,
            home.binding.grid4 to Intent.ACTION_PICK,
            home.binding.gridD1 to ColorPickActivity::class.java.name,
            home.binding.gridD2 to ImgSplitActivity::class.java.name,
            home.binding.gridD3 to WatermarkActivity::class.java.name).forEach { (tile, resumed) ->
            pass(threeMinutes)
            tap(tile)
            val adIntent = next()!!
            assertEquals(CSJFullAdActivity::class.java.name, adIntent.component!!.className)
            // The closed-ad code resumes whatever was held. For the camera it is a capture intent
            // and for grid4 a pick, so opened() yields the action.
            shadowOf(home).receiveResult(adIntent, CSJFullAdActivity.RESULT_AD_CLOSED, null)
            assertEquals(resumed, opened())
        }
    }

    @Test
    fun dexterErrorToastsAndPermanentDenialLeadsToTheAppsSettings() {
        tap(home.binding.midCamera)
        proceed(R.string.camera, R.string.camera_apply)
        // Keeps the first request's Dexter intent to answer after the second request fails.
        val pending = next()
        tap(home.binding.midCamera) // a second request while the first is open: Dexter errs
        proceed(R.string.camera, R.string.camera_apply)
        assertEquals(app.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
        // Denying the first request is expected to lead to the PermissionDialog.
        answerDexter(grant = false, pending)
        (ShadowDialog.getLatestDialog() as PermissionDialog).findViewById<View>(R.id.tvApply).performClick()
        val settings = shadowOf(home).nextStartedActivityForResult
        // The settings screen is started for a result with this request code.
        assertEquals(101, settings.requestCode)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The details screen opened is the one for this app's package.
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.intent.data)
    }

    @Test
    fun backFinishesTheHomeScreen() {
        // Back goes through the dispatcher, as a system back press would.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }
}

/**
 * Three minutes and one second, so the clock ends strictly past a three-minute window.
 */
private val threeMinutes = Duration.ofMinutes(3).plusSeconds(1)
/**
 * Used both by MediaData and by the assertions, so the path the provider returns and the path
 * expected always agree.
 */
private fun dataOf(u: Uri) = "/storage/emulated/0/DCIM/IMG_${u.lastPathSegment}.jpg"
