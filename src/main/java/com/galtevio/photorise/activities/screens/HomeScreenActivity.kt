/*
 * Home screen that sends each tool tile to the image picker, the camera or a tool screen, and also
 * runs a banner ad and a full-screen ad. A tap stores applyType, mode and typeContent first, and
 * the permission dialog, the picker result and onActivityResult all read these later. Camera and
 * gallery taps check permissions, show ApplyDialog when they are missing, then request them
 * through Dexter. showNewScreenAd may launch CSJFullAdActivity in place of the tapped action; when
 * that ad returns RESULT_AD_CLOSED, onActivityResult runs the action using the stored applyType.
 * The banner loads in onCreate and reappears 60 seconds after it is closed.
 */
package com.galtevio.photorise.activities.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.galtevio.photorise.ConstantData
import com.galtevio.photorise.R
import com.galtevio.photorise.activities.BaseActivity
import com.galtevio.photorise.activities.screens.mine.ColorPickActivity
import com.galtevio.photorise.activities.screens.mine.ImgSplitActivity
import com.galtevio.photorise.activities.screens.mine.WatermarkActivity
import com.galtevio.photorise.activities.tools.CompressToolActivity
import com.galtevio.photorise.activities.tools.EraseToolActivity
import com.galtevio.photorise.activities.tools.ResizeToolActivity
import com.galtevio.photorise.databinding.ActivityHomeScreenBinding
import com.galtevio.photorise.dialog.ApplyDialog
import com.galtevio.photorise.dialog.PermissionDialog
import com.galtevio.photorise.dialog.SettingsDialog
import com.galtevio.photorise.utils.Config
import com.galtevio.photorise.utils.SPManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeScreenActivity : BaseActivity() {
    lateinit var binding: ActivityHomeScreenBinding
    /**
     * The single banner ad held at a time. A new load destroys the previous one before replacing
     * it, and onDestroy destroys the last one.
     */
    private var mTTAd: TTNativeExpressAd? = null
    private lateinit var onBack: OnBackPressedCallback
    private var settingsDialog: SettingsDialog? = null
    private lateinit var permissionDialog: PermissionDialog
    /**
     * Written both by the gallery result and by startCamera; startCamera passes it to TakePicture
     * as the file the camera writes into.
     */
    private var photoURI: Uri? = null
    /**
     * Chooses the target screen in the pickImage callback. Only the gallery tiles change it, so a
     * camera capture never reads it.
     */
    private var mode = "Editor"
    /**
     * Filled by createImageFile as a side effect just before the camera launches, and read when
     * the capture succeeds.
     */
    private var currentPhotoPath: String = ""
    /**
     * 1 means camera, 2 means gallery picker, and 3 to 5 are the tools that need no permission.
     * ApplyDialog's proceed action and onActivityResult both branch on it.
     */
    private var applyType = 1
    /**
     * The string "1" to "5" that tells ApplyDialog which tile asked, passed to it as its type.
     */
    private var typeContent = ""

    /**
     * Only RESULT_OK with a non-null data URI goes on; a cancelled pick or missing data does
     * nothing.
     */
    private val pickImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                photoURI = uri  // Save the selected image URI for later use
                // Resolved through MediaStore, and an empty string when the query returns no row.
                val selectedImagePath = getRealPathFromUri(uri)
                // Pick the tool activity for the current mode and pass the image path
                val target: Pair<Class<*>, Map<String, String>> = when(mode){
                    "Compress"-> {
                        CompressToolActivity::class.java to mapOf(
                            "image_path" to selectedImagePath)
                    }
                    "Resize"-> {
                        ResizeToolActivity::class.java to mapOf(
                            "image_path" to selectedImagePath)
                    }
                    "Editor"->{
                        EditorImageActivity::class.java to mapOf(
                            "image_path" to selectedImagePath,
                            "open" to "Editor"
                        )
                    }
                    "Cutout"->{
                        EraseToolActivity::class.java to mapOf(
                            "image_path" to selectedImagePath,
                            "open" to "Home"
                        )
                    }
                    else -> {
                        EditorImageActivity::class.java to mapOf(
                            "image_path" to selectedImagePath,
                            "open" to "Editor"
                        )
                    }
                }
                // Every map entry becomes a String extra, so each target screen reads "image_path"
                // and, where present, "open".
                val intent = Intent(this@HomeScreenActivity, target.first)
                for ((key, value) in target.second) {
                    intent.putExtra(key, value)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * TakePicture writes into photoURI and only reports success. The editor receives the file path
     * saved by createImageFile, not the URI.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // Handle the case when an image was successfully taken
            val intent = Intent(this, EditorImageActivity::class.java)
            intent.putExtra("image_path", currentPhotoPath)
            intent.putExtra("open", "Editor")
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setApplyTopPadding(false)
        super.onCreate(savedInstanceState)
        binding = ActivityHomeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Layout flags let the content draw behind the status bar, and the transparent colour
        // below lets that content show through.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        window.statusBarColor = Color.TRANSPARENT
        setupListeners()
        setupBackPressed()
        setAdShow()
        // These three tiles need no permission. applyType is set before the ad check, so
        // onActivityResult can open the same tool once a shown ad is closed.
        binding.gridD1.setOnClickListener {
            applyType = 3
            if (!showNewScreenAd()) {
                ColorPickActivity.start(this)
            }
        }
        binding.gridD2.setOnClickListener {
            applyType = 4
            if (!showNewScreenAd()) {
                ImgSplitActivity.start(this)
            }
        }
        binding.gridD3.setOnClickListener {
            applyType = 5
            if (!showNewScreenAd()) {
                WatermarkActivity.start(this)
            }
        }
    }

    /**
     * Collects the five banner image resources, in order, into a local list.
     */
    private fun setBanner(){
      val banner: ArrayList<Int> = ArrayList<Int>()
        banner.add(R.mipmap.banner1)
        banner.add(R.mipmap.banner2)
        banner.add(R.mipmap.banner3)
        banner.add(R.mipmap.banner4)
        banner.add(R.mipmap.banner5)
    }

    /**
     * A new ApplyDialog per call. Proceeding runs openCamera when the camera tile set applyType to
     * 1, and runs the gallery permission request for every other value.
     */
    private fun showApplyPermissionDialog(){
        val dialog = ApplyDialog()
        dialog.onProceed = {
            if (applyType == 1) {
                openCamera()
            }else{
               permission()
            }
        }
        if (!dialog.isAdded) {
            dialog.showCameraPermission(
                supportFragmentManager,
                tag = "showCameraPermission",
                type = typeContent
            )
        }
    }

    private fun setupListeners() {
        // With CAMERA already granted this skips the explanation dialog. openCamera still goes
        // through Dexter, which reports the grant and then applies the ad check.
        binding.midCamera.setOnClickListener {
            applyType = 1
            typeContent ="1"
            if (isHaveCameraPermission()){
                openCamera()
            }else{
                showApplyPermissionDialog()
            }

        }

        // The four gallery tiles differ only in mode and typeContent. They check the
        // version-dependent read permission, and both branches end in permission(), directly or
        // after the dialog.
        binding.grid1.setOnClickListener {
            val permissions = arrayOf(readPermission())
            applyType = 2
            mode = "Editor"
            typeContent = "2"
            if (!checkPermissions(permissions)){
                showApplyPermissionDialog()
            }else{
                permission()
            }
        }

        binding.grid3.setOnClickListener {
            val permissions = arrayOf(readPermission())
            applyType = 2
            mode = "Compress"
            typeContent = "3"
            if (!checkPermissions(permissions)){
                showApplyPermissionDialog()
            }else{
                permission()
            }
        }

        binding.grid4.setOnClickListener {
            val permissions = arrayOf(readPermission())
            applyType = 2
            mode = "Resize"
            typeContent = "4"
            if (!checkPermissions(permissions)){
                showApplyPermissionDialog()
            }else{
                permission()
            }
        }

        binding.grid2.setOnClickListener {
            val permissions = arrayOf(readPermission())
            applyType = 2
            mode = "Cutout"
            typeContent = "5"
            if (!checkPermissions(permissions)){
                showApplyPermissionDialog()
            }else{
                permission()
            }
        }

        binding.createLayout.setOnClickListener {
           startActivity(Intent(this,SaveFileActivity::class.java))
        }
        binding.moreBtn.setOnClickListener {
            startActivity(Intent(this,MoreActivity::class.java))
        }
    }

    private fun isHaveCameraPermission():Boolean{
        val permissions = arrayOf(Manifest.permission.CAMERA)
         return checkPermissions(permissions)
    }

    /**
     * True only when every listed permission is granted; an empty array gives true.
     */
    private fun checkPermissions(permissionList: Array<String>):Boolean{
        return permissionList.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * API 33 and later use READ_MEDIA_IMAGES, and older versions use READ_EXTERNAL_STORAGE.
     * permission() makes the same choice.
     */
    private fun readPermission():String{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        }else{
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    private fun setupBackPressed() {
        // Enabled from the start, so back always finishes the home screen.
        onBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@HomeScreenActivity.finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBack)
    }

    /**
     * Requests read access and handles two outcomes independently. All granted opens the picker
     * unless an ad is shown first. A permanent denial opens the settings dialog. A plain denial
     * does nothing.
     */
    private fun permission() {
        val perList: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        Dexter.withContext(this)
            .withPermissions(*perList)
            .withListener(
                object : MultiplePermissionsListener {
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Goes straight on to the system prompt without showing a rationale of its
                        // own.
                        token.continuePermissionRequest()
                    }

                    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (!showNewScreenAd()) {
                                openImagePicker()
                            }
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                            showSettingsDialog()
                        }
                    }
                }).check()
    }

    private fun openImagePicker() {
        // Picks from the shared external image collection; the result arrives in pickImage.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickImage.launch(intent)
    }

    // Method to get the real file path from the URI
    private fun getRealPathFromUri(uri: Uri): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(uri, projection, null, null, null)
        var path = ""
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                path = it.getString(columnIndex)
            }
        }
        return path
    }

    private fun showSettingsDialog() {
              // Builds a new dialog each time, replacing any earlier one in the field, and sets
              // the bottom-sheet animation on its window after showing it.
              permissionDialog = PermissionDialog(this)
            permissionDialog.show()
            val window = permissionDialog.window
            window?.setWindowAnimations(R.style.BottomSheetAnimation)
    }

    private fun openCamera() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // onSameThread delivers the listener callbacks on the calling thread. Errors reported by
        // Dexter show the generic error toast.
        Dexter.withContext(this@HomeScreenActivity)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                // Same outcome handling as permission(): granted leads to the ad check and then
                // the camera, and a permanent denial opens the settings dialog.
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        if (!showNewScreenAd()) {
                            startCamera()
                        }
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken,
                ) {
                    token.continuePermissionRequest()
                }

            }).withErrorListener {
                Config.showToast(this, getString(R.string.error_occ))
            }.onSameThread()
            .check()
    }

    private fun startCamera() {
        // getUriForFile needs a FileProvider declared with the package name plus ".provider" as
        // authority, and a path it is configured to share. Any failure, including file creation,
        // ends in the error toast and the camera does not launch.
        try {
            // Create a file to store the image
            photoURI = FileProvider.getUriForFile(
                this, "${applicationContext.packageName}.provider", createImageFile()
            )
            // Launch the camera to capture the photo
            takePictureLauncher.launch(photoURI!!)
        } catch (e: Exception) {
            Config.showToast(this, getString(R.string.error_occ))
        }
    }

    private fun createImageFile(): File {
        // Files are named JPEG_, then this timestamp, then an underscore, then random digits from
        // createTempFile, then .jpg, so repeated captures in the same second do not collide.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // App-specific external Pictures folder. If it is null, File.createTempFile falls back to
        // the system temp directory.
        val storageDir: File? = getExternalFilesDir("Pictures")
        return File.createTempFile(
            "JPEG_${timeStamp}_", ".jpg", storageDir
        ).apply {
            // Save the file path for use in intent or other purposes
            currentPhotoPath = absolutePath
        }
    }


    /**
     * Resumes the action held back by showNewScreenAd. Only RESULT_AD_CLOSED resumes it; any
     * other result drops the action. Type 1 goes straight to startCamera because openCamera had
     * already seen the permission granted before the ad was shown. Type 2 reopens the picker, which
     * uses the mode set by the tile that was tapped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == CSJFullAdActivity.RESULT_AD_CLOSED){
            when(applyType){
                1-> startCamera()
                3-> ColorPickActivity.start(this)
                4-> ImgSplitActivity.start(this)
                5-> WatermarkActivity.start(this)
                else-> openImagePicker()
            }
        }
    }

    /**
     * The card is made visible at once; its container is filled only when rendering succeeds.
     */
    private fun setAdShow() {
        setAdBanner()
        binding.bannerCard.visibility = View.VISIBLE
    }


    private fun setAdBanner(){
        // Closing hides the card and posts a re-show 60000 ms later. For example, a close at time
        // t brings the card back at t + 60 s. Each close posts another runnable, and onDestroy
        // removes any that are pending.
        binding.btnAdClose.setOnClickListener {
            binding.bannerCard.visibility = View.GONE
            adHandler.postDelayed(adRunnable, 60000)
        }
        loadBannerAd()
    }

  /**
   * Bound to the main looper, so the delayed re-show changes views on the UI thread.
   */
  private val adHandler = Handler(Looper.getMainLooper())

    private val adRunnable = Runnable {
        binding.bannerCard.visibility = View.VISIBLE
    }

    private fun loadBannerAd() {
        // Asks for one express banner with an accepted size of 300 by 150.
        val adSlot = AdSlot.Builder()
            .setCodeId(ConstantData.getCurrentBannerId()) //广告的id
            .setAdCount(1)
            .setExpressViewAcceptedSize(300F, 150F) //期望模板广告view的size
            .setAdLoadType(TTAdLoadType.PRELOAD) //用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
            .build()
        TTAdSdk.getAdManager().createAdNative(this)
            .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(i: Int, s: String?) {
                    Log.d("CSJ_AD_TAG", "BannerAd load error : $i, $s")
                    // A load failure empties the container, but the card itself stays visible.
                    binding.bannerContainer.removeAllViews()
                }
                override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd?>?) {
                    // An empty or null result keeps the previously loaded ad.
                    if (list == null || list.isEmpty()) return
                    if (mTTAd != null) {
                        mTTAd!!.destroy()
                    }
                    mTTAd = list[0] //只有一个，默认取第一个即可
                    // 30 * 1000 gives a rotation every 30000 ms.
                    mTTAd!!.slideIntervalTime = 30 * 1000 //设置轮播间隔 ms,不调用则不进行轮播展示
                    mTTAd!!.setExpressInteractionListener(object :
                        TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(view: View, i: Int) {
                            Log.d("CSJ_AD_TAG", "BannerAd 广告被点击")
                        }
                        override fun onAdShow(view: View, i: Int) {
                            Log.d("CSJ_AD_TAG", "BannerAd 广告展示 : ")
                        }
                        override fun onRenderFail(view: View, s: String?, i: Int) {
                            Log.d("CSJ_AD_TAG", "BannerAd render fail:" )

                        }
                        // Only a successful render puts the ad view into the container and reveals
                        // the close button, so the button stays hidden until an ad is on screen.
                        override fun onRenderSuccess(view: View, v: Float, v1: Float) {
                            Log.d("CSJ_AD_TAG", "BannerAd render suc:" )
                            binding.bannerContainer.removeAllViews()
                            binding.bannerContainer.addView(view)
                            binding.btnAdClose.visibility = View.VISIBLE
                        }
                    })
                    if (mTTAd != null) {
                        mTTAd!!.render()
                    } else {
                        Log.d("CSJ_AD_TAG", "BannerAd 请先加载广告..")
                    }
                }
            })
    }

    /**
     * Returns true only when it launched the full-screen ad, and callers then skip their action
     * until onActivityResult resumes it. While the stored count is 3 or less it is incremented and
     * no ad is shown. For example, a stored 3 becomes 4 and returns false, and later calls no
     * longer change the count. After that, an ad is shown only when more than 180000 ms have
     * passed since the stored ad time, which is then reset.
     */
    private fun showNewScreenAd(): Boolean {
        val time = SPManager.getOpenTimes()
        if (time <= 3) {
            SPManager.setOpenTimes(time + 1)
            return false
        } else {
            val lastTime = SPManager.getAdShowTime()
            return if (System.currentTimeMillis() - lastTime > 3 * 60 * 1000) {
                SPManager.setAdShowTime()
                val intent = Intent(this, CSJFullAdActivity::class.java)
                // Request code 0. onActivityResult ignores the request code and checks only the
                // result code.
                startActivityForResult(intent, 0)
                true
            } else {
                false
            }
        }
    }




    override fun onDestroy() {
        super.onDestroy()
        // The loaded ad is released along with the activity. The back callback is also detached
        // from the dispatcher, and a pending banner return is dropped.
        if (mTTAd != null) {
            mTTAd!!.destroy()
        }
        onBack.remove()
        adHandler.removeCallbacks(adRunnable)
    }


}
