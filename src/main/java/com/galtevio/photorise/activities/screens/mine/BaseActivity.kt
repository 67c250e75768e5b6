/*
 * Provides a base screen that inflates a view binding supplied by the subclass, draws under a
 * transparent light status bar, and may open a full-screen ad when the launching intent asks for
 * it. onCreate runs in a fixed order: binding, bar styling, content view, back button, the
 * subclass's onViewCreated, then the ad check. For permissions, requestCustomPermission shows a
 * top tip and asks the system. onRequestPermissionsResult hides the tip and, only if every result
 * is granted, posts "PermissionSuccess" with the request code on FlowEventBus for subclasses to
 * react to. The loading and tip dialogs live in fields, and the ad gate keeps its counters in
 * SPManager.
 */
package com.galtevio.photorise.activities.screens.mine

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.galtevio.photorise.R
import com.galtevio.photorise.activities.screens.CSJFullAdActivity
import com.galtevio.photorise.dialog.LoadingDialog
import com.galtevio.photorise.dialog.NetworkDialog
import com.galtevio.photorise.dialog.TopTipDialog
import com.galtevio.photorise.dialog.TwoButtonDialog
import com.galtevio.photorise.utils.BarUtils
import com.galtevio.photorise.utils.CommonUtils
import com.galtevio.photorise.utils.PermissionEnum
import com.galtevio.photorise.utils.PermissionUtils
import com.galtevio.photorise.utils.SPManager
import com.galtevio.photorise.utils.eventbus.FlowEventBus
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private var _binding: VB? = null
    /**
     * Valid only between onCreate and onDestroy; any access outside that window throws on the null
     * backing field.
     */
    protected val binding: VB get() = _binding!!

    abstract fun getViewBinding(): VB

    abstract fun onViewCreated()

    private var loadingDialog: LoadingDialog? = null

    private var permissionTipDialog: TopTipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass's binding is created before setContentView, so getViewBinding must not
        // touch binding itself.
        _binding = getViewBinding()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        setContentView(binding.root)
        // A top padding equal to the status bar height keeps content below the transparent bar.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        initCommonClick()
        onViewCreated()
        showNewScreenAd()

    }

    private fun initCommonClick() {
        // Layouts without a btn_back view simply get no back handler.
        binding.root.findViewById<ImageView>(R.id.btn_back)?.setOnClickListener {
            finish()
        }
    }

    /**
     * The tip is shown before the system prompt and is hidden again in onRequestPermissionsResult;
     * permissionList must not be null.
     */
    open fun requestCustomPermission(permissionList: Array<String>?, requestCode: Int) {
        Log.d("PhotoRise", "requestPermissionCode: $requestCode")
        showTopTipPermissionDialog(requestCode)
        ActivityCompat.requestPermissions(this, permissionList!!, requestCode)
    }

    open fun checkPermissions(permissionList: Array<String>): Boolean {
        return PermissionUtils.checkPermissions(permissionList)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("PhotoRise", "PermissionsResult: $requestCode")
        dismissTopTipPermissionDialog()
        // An empty result array is treated like a denial.
        if (grantResults.isNotEmpty()) {
            // The first non-granted entry ends the method with a toast, so nothing is posted; for
            // example, results [GRANTED, DENIED] give one toast and no event.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        this,
                        getString(R.string.enable_permission),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
            // Subscribers tell requests apart by the posted requestCode.
            lifecycleScope.launch {
                FlowEventBus.post("PermissionSuccess", requestCode)
            }
        } else {
            Toast.makeText(this, getString(R.string.enable_permission), Toast.LENGTH_SHORT).show()
        }

    }

    open fun readPermissionDialog(){
        val readDialog = TwoButtonDialog()
        // Routing through requestCustomPermission means a grant arrives on the bus as
        // PermissionEnum.PHOTO.value.
        readDialog.onProceed = {
            requestCustomPermission(
                arrayOf(PermissionUtils.readPermission()),
                PermissionEnum.PHOTO.value
            )
        }
        if (!readDialog.isAdded) {
            readDialog.showReadPermission(
                supportFragmentManager,
                "showReadPermissionDialog"
            )
        }
    }

    open fun cameraPermissionDialog(){
        val cameraDialog = TwoButtonDialog()
        // Unlike the read flow, this requests directly and shows the tip afterwards. Denying at
        // this dialog closes the screen.
        cameraDialog.onProceed = {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                PermissionEnum.CAMERA.value
            )
            showTopTipPermissionDialog(PermissionEnum.CAMERA.value)
        }
        cameraDialog.onCancel = {
            finish()
        }
        if (!cameraDialog.isAdded) {
            cameraDialog.showCameraPermission(
                supportFragmentManager,
                "showCameraPermission"
            )
        }
    }

    open fun showTopTipPermissionDialog(type: Int) {
        // One tip dialog is created lazily and reused, so a second request does not stack another
        // one.
        if (permissionTipDialog == null) {
            permissionTipDialog = TopTipDialog()
        }
        if (!permissionTipDialog!!.isAdded) {
            permissionTipDialog!!.showTipPermission(
                supportFragmentManager,
                "topTipPermissionDialog",
                type
            )
        }
    }

    open fun dismissTopTipPermissionDialog() {
        permissionTipDialog?.dismiss()
    }

    fun showToast(content: String) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show()

    }

    fun showToast(idRes: Int) {
        Toast.makeText(this, idRes, Toast.LENGTH_SHORT).show()
    }

    open fun showLoadingDialog() {
        showLoadingDialog("")
    }

    open fun showLoadingDialog(content: String?) {
        if (loadingDialog == null)
            // The text is used only when the dialog is built; a later call with other text keeps
            // the first text until dismissLoadingDialog clears the field.
            loadingDialog = LoadingDialog(this, content!!)
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    open fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        // Clearing the field makes the next show build a fresh dialog.
        loadingDialog = null
    }

    open fun loginOut(){
        dismissLoadingDialog()
    }

    protected open fun getCurrentFragment(): Fragment? {
        val fragments = supportFragmentManager.fragments
        return if (fragments.isEmpty()) {
            null
        } else {
            // Returns the last fragment in the manager's list, or null when there is none.
            fragments[fragments.size - 1]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the views held by the binding; later reads of binding throw.
        _binding = null
    }

    private fun showNewScreenAd() {
        // Only launches whose intent action contains "ws." take part. The network tip and the ad
        // check run independently, so the ad may still start while offline.
        intent.action.takeIf {
            it != null && it.contains("ws.")
        }?.let {
            if (!CommonUtils.isNetworkAvailable(this)) {
                showNetworkInAvailableTip()
            }
            if (isShowAd()){
                showFullAdWhenSdkReady()
            }
        }
    }

    private fun showFullAdWhenSdkReady() {
        if (TTAdSdk.isSdkReady()) {
            startFullAdActivity()
        } else {
            // When the SDK is not ready yet, it is started first, and the ad opens only on
            // success; a failure skips the ad silently.
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    startFullAdActivity()
                }

                override fun fail(code: Int, msg: String?) {
                }
            })
        }
    }

    private fun startFullAdActivity() {
        startActivity(Intent(this, CSJFullAdActivity::class.java))
    }

    private fun isShowAd(): Boolean {
        // Example: with the counter at 3, it becomes 4 and no ad shows. Once it reaches 8 it stops
        // growing and only the time gap decides. A last show at T and a check at T+200000 ms
        // passes the 180000 ms gap, refreshes the stored time and returns true.
        val openTimes = SPManager.getOpenTimes()
        if (openTimes < 8) {
            SPManager.setOpenTimes(openTimes + 1)
            // 非广告页面打开小于八次，不显示广告
            return false
        }

        // 距离上一次展示广告超过三分钟才会展示
        val timeRecord = SPManager.getAdShowTime()
        return if (System.currentTimeMillis() - timeRecord > 180000) {
            SPManager.setAdShowTime()
            true
        } else {
            false
        }
    }

    private fun showNetworkInAvailableTip(){
        val networkDialog = NetworkDialog()
        // Proceeding from the offline notice closes the screen.
        networkDialog.setOnProceed {
            finish()
        }
        if (!networkDialog.isAdded) {
            networkDialog.showNetworkDialog(
                supportFragmentManager,
                "showNetworkInAvailableTip"
            )
        }
    }


}
