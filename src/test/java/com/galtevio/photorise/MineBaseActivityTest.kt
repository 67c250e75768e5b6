/*
 * Checks behaviour shared by the screens built on BaseActivity. It covers the permission result,
 * the full ad on screens opened with the com.galtevio.ws.open action, the offline tip, and the
 * permission explanation dialogs. Connectivity is set through the shadow of the active network's
 * capabilities. Every screen is built with Mine.build, so closeAll closes them after each test.
 */
package com.galtevio.photorise

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import com.galtevio.photorise.Mine.app
import com.galtevio.photorise.Mine.build
import com.galtevio.photorise.Mine.idle
import com.galtevio.photorise.activities.screens.CSJFullAdActivity
import com.galtevio.photorise.activities.screens.mine.BaseActivity
import com.galtevio.photorise.activities.screens.mine.ColorPickActivity
import com.galtevio.photorise.activities.screens.mine.ImgSplitActivity
import com.galtevio.photorise.activities.screens.mine.WatermarkActivity
import com.galtevio.photorise.utils.PermissionEnum
import com.galtevio.photorise.utils.PermissionUtils
import com.galtevio.photorise.utils.SPManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineBaseActivityTest {

    @After
    fun close() = Mine.closeAll()

    private fun setOnline(online: Boolean) {
        // Replaces the active network's capabilities. The internet capability is present only when
        // online.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * An explicit intent carrying the action that the tests below treat as a counted open.
     */
    private fun wsIntent(cls: Class<*>) = Intent(app, cls).setAction("com.galtevio.ws.open")

    /**
     * Finds a dialog fragment by tag; the !! fails the test if that dialog is not shown.
     */
    private fun BaseActivity<*>.dialogView(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    @Test
    fun permissionResultOpensTheAlbumOnlyWhenEveryPermissionIsGranted() {
        val screen = build(ImgSplitActivity::class.java)
        val both = arrayOf(PermissionUtils.readPermission(), Manifest.permission.CAMERA)
        // A result with one denial, and an empty result, must both prompt and start nothing.
        for (results in listOf(intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED), intArrayOf())) {
            ShadowToast.reset()
            screen.onRequestPermissionsResult(PermissionEnum.PHOTO.value, both, results)
            idle()
            assertEquals(screen.getString(R.string.enable_permission), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(app).nextStartedActivity)
        }
        ShadowToast.reset()
        // Only when every entry is granted does the album picker open, with no prompt.
        screen.onRequestPermissionsResult(PermissionEnum.PHOTO.value, both, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        idle()
        assertNull(ShadowToast.getLatestToast())
        assertEquals(Intent.ACTION_PICK, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun wsScreensShowTheFullAdFromTheNinthOpenAtMostOnceInThreeMinutes() {
        setOnline(true)
        // A plain open without the action leaves the open count at 0.
        build(ColorPickActivity::class.java)
        assertEquals(0, SPManager.getOpenTimes())
        fun adOnOpen(): Boolean {
            val screen = build(ColorPickActivity::class.java, wsIntent(ColorPickActivity::class.java))
            // Online, so the offline tip must not appear.
            assertNull(screen.supportFragmentManager.findFragmentByTag("showNetworkInAvailableTip"))
            return shadowOf(app).nextStartedActivity?.component?.className == CSJFullAdActivity::class.java.name
        }
        // Opens one to eight show no ad; the ninth does.
        repeat(8) { assertFalse(adOnOpen()) }
        assertTrue(adOnOpen())
        // The tenth open is within three minutes of that ad, so it shows none.
        assertFalse(adOnOpen())
        // Moves the last ad time back 181 seconds, one past three minutes. commit writes it at
        // once, before the next open.
        app.getSharedPreferences("photorise", Context.MODE_PRIVATE).edit()
            .putLong("ad_show_time", System.currentTimeMillis() - 181_000).commit()
        assertTrue(adOnOpen())
    }

    @Test
    fun offlineWsScreenTellsSoAndProceedingFinishesIt() {
        setOnline(false)
        // Offline, so the open shows the network tip.
        val screen = build(WatermarkActivity::class.java, wsIntent(WatermarkActivity::class.java))
        screen.dialogView("showNetworkInAvailableTip").findViewById<View>(R.id.btn_sure).performClick()
        assertTrue(screen.isFinishing)
        // The open still counts, even though the screen closes.
        assertEquals(1, SPManager.getOpenTimes())
    }

    @Test
    fun readAndCameraDialogsAskTheSystemAndCancellingTheCameraOneFinishes() {
        val screen = build(ImgSplitActivity::class.java)
        fun proceed(tag: String, text: Int, code: Int, permission: String) {
            // Each explanation dialog must show the text of its permission.
            val dialog = screen.dialogView(tag)
            assertEquals(screen.getString(text), dialog.findViewById<TextView>(R.id.content).text.toString())
            // The right button requests the permission with the screen's request code.
            dialog.findViewById<View>(R.id.btn_right).performClick()
            idle()
            val request = shadowOf(screen).lastRequestedPermission
            assertEquals(code, request.requestCode)
            assertArrayEquals(arrayOf(permission), request.requestedPermissions)
            // While the system request is pending, a top tip repeats the same explanation.
            assertEquals(screen.getString(text),
                screen.dialogView("topTipPermissionDialog").findViewById<TextView>(R.id.content).text.toString())
            // Answers with a denial to end the request.
            screen.onRequestPermissionsResult(code, request.requestedPermissions, intArrayOf(PERMISSION_DENIED))
            idle()
        }
        screen.readPermissionDialog()
        idle()
        proceed("showReadPermissionDialog", R.string.photo_apply, PermissionEnum.PHOTO.value, PermissionUtils.readPermission())
        screen.cameraPermissionDialog()
        idle()
        proceed("showCameraPermission", R.string.camera_apply, PermissionEnum.CAMERA.value, Manifest.permission.CAMERA)
        // A camera denial does not close the screen.
        assertFalse(screen.isFinishing)
        screen.cameraPermissionDialog()
        idle()
        // The left button on the camera dialog closes the screen.
        screen.dialogView("showCameraPermission").findViewById<View>(R.id.btn_left).performClick()
        assertTrue(screen.isFinishing)
    }
}
