/*
 * Lets the user pick an album photo, stamp it with a tiled text watermark, and save the result.
 * Every control writes its setting into a field and then calls initWaterMark. That method rebuilds
 * the watermark from the decoded original and the current fields, and draws it into ivMainImage.
 * Preview and save read ivMainImage's drawable, so both capture the watermarked render. Picking a
 * photo needs the read permission, and a PermissionSuccess event carrying the PHOTO code reopens
 * the album once the permission is granted.
 */
package com.galtevio.photorise.activities.screens.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar
import com.watermark.androidwm_light.WatermarkBuilder
import com.watermark.androidwm_light.bean.WatermarkText
import com.galtevio.photorise.R
import com.galtevio.photorise.databinding.ActivityWatermarkBinding
import com.galtevio.photorise.dialog.EditContentDialog
import com.galtevio.photorise.dialog.TwoButtonDialog
import com.galtevio.photorise.listener.SinglePhotoCallback
import com.galtevio.photorise.utils.BitmapUtil
import com.galtevio.photorise.utils.PermissionEnum
import com.galtevio.photorise.utils.PermissionUtils
import com.galtevio.photorise.utils.PhotoManager
import com.galtevio.photorise.utils.eventbus.FlowEventBus
import kotlinx.coroutines.launch

class WatermarkActivity : BaseActivity<ActivityWatermarkBinding>() {

    private lateinit var photoManager: PhotoManager

    /**
     * These starting values shape the first render after a photo is picked. Each later seek-bar or
     * picker change overwrites one of them.
     */
    private var wmSize = 20.0
    private var wmAlpha = 150
    private var wmRotation = 30.0
    private var wmColor = Color.WHITE
    /**
     * onViewCreated replaces this with the click_input string, so that prompt text is what gets
     * stamped until the user edits the content.
     */
    private var watermarkStr = ""
    private var editContentDialog: EditContentDialog? = null
    /**
     * Holds the decoded original, which rendering never overwrites, so each re-render starts from
     * the clean image instead of stacking watermarks. Null means no photo, and that blocks
     * preview, save and render.
     */
    private var imageBitmap: Bitmap? = null
    private  var watermark : WatermarkText? = null

    override fun getViewBinding(): ActivityWatermarkBinding =
        ActivityWatermarkBinding.inflate(layoutInflater)

    override fun onViewCreated() {
        initListener()
        initPhotoManager()
        binding.ivColor.setBackgroundColor(wmColor)
        // This is set after the listeners are attached, but no render can happen before a photo is
        // picked anyway.
        watermarkStr = getString(R.string.click_input)

        lifecycleScope.launch {
            // The subscription is bound to the activity lifecycle. Only the PHOTO request code
            // opens the album, which completes the flow started by showReadPermissionDialog.
            FlowEventBus.subscribe<Int>(lifecycle, "PermissionSuccess") {
                if (it == PermissionEnum.PHOTO.value) {
                    photoManager.takeSingleAlbum()
                }
            }
        }
    }

    private fun initListener() {
        binding.layoutShowImage.setOnClickListener {
            binding.layoutShowImage.visibility = View.GONE
        }
        binding.ivShowImage.setOnClickListener {
            binding.layoutShowImage.visibility = View.GONE
        }
        binding.ivMainImage.setOnClickListener {
            if (imageBitmap != null) {
                binding.layoutShowImage.visibility = View.VISIBLE
                // Loads the currently displayed drawable, which is the watermarked render and not
                // the raw imageBitmap.
                Glide.with(this)
                    .load(binding.ivMainImage.drawable)
                    .into(binding.ivShowImage)
            }
        }
        binding.btnChooseImg.setOnClickListener {
            // Without the permission, only the explanation dialog is shown. The album opens later
            // through the PermissionSuccess event, not here.
            if (!checkPermissions(arrayOf(PermissionUtils.readPermission()))) {
                showReadPermissionDialog()
            } else {
                photoManager.takeSingleAlbum()
            }
        }
        binding.btnSaveImg.setOnClickListener {
            if (imageBitmap != null) {
                // Takes the bitmap from the ImageView so the watermark is included. The
                // millisecond suffix gives repeated saves distinct names.
                BitmapUtil.saveBitmap(
                    this,
                    binding.ivMainImage.drawable.toBitmap(),
                    "watermark_" + System.currentTimeMillis()
                )
                showToast(R.string.save_success)
            }
        }

        binding.layoutColor.setOnClickListener {
            showColorPicker()
        }
        binding.layoutContent.setOnClickListener {
            showEditContentDialog()
        }
        binding.sbSize.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // Progress maps directly to text size, for example progress 35 gives wmSize 35.0.
                // Every change re-renders the whole image.
                wmSize = seekParams!!.progress.toDouble()
                initWaterMark()
            }

            override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: TickSeekBar) {
            }
        })
        binding.sbAlpha.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // Progress is passed unchanged to setTextAlpha on the next render.
                wmAlpha = seekParams!!.progress
                initWaterMark()
            }

            override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: TickSeekBar) {
            }
        })
        binding.sbRotation.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // Progress is used directly as the rotation passed to setRotation.
                wmRotation = seekParams!!.progress.toDouble()
                initWaterMark()
            }

            override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: TickSeekBar) {
            }
        })
    }

    //初始化图片选择工具类
    private fun initPhotoManager() {
        photoManager = PhotoManager(this)
        photoManager.setSinglePhotoListener(object : SinglePhotoCallback {
            override fun photoSingle(result: String) {
                // The callback delivers a file path. If decodeFile cannot decode it, imageBitmap
                // becomes null and the screen behaves as if no photo were picked.
                imageBitmap = BitmapFactory.decodeFile(result)
                initWaterMark()
            }

            override fun cancel() {}
        })
    }

    private fun showReadPermissionDialog() {
        val twoButtonDialog = TwoButtonDialog()
        // Proceeding only requests the permission. The grant comes back through the
        // PermissionSuccess event in onViewCreated.
        twoButtonDialog.onProceed = {
            requestCustomPermission(
                arrayOf(PermissionUtils.readPermission()),
                PermissionEnum.PHOTO.value
            )
        }
        if(!twoButtonDialog.isAdded){
            twoButtonDialog.showReadPermission(supportFragmentManager, "showReadPermissionDialog")
        }
    }

    private fun showColorPicker() {
        ColorPickerDialogBuilder
            .with(this)
            .setTitle(getString(R.string.choose_color))
            .initialColor(wmColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
            .density(12)
            .setPositiveButton(getString(R.string.sure)) { _, color, _ ->
                wmColor = color
                // Only the positive button updates the swatch and re-renders. The negative button
                // keeps the previous color.
                binding.ivColor.setBackgroundColor(wmColor)
                initWaterMark()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .build()
            .show()
    }

    /**
     * 初始化水印
     */
    private fun initWaterMark() {
        // Without a photo this does nothing, but the settings stay stored and are applied when
        // photoSingle later calls this method.
        if (imageBitmap != null) {
            watermark = WatermarkText(watermarkStr).setTextColor(wmColor)
                .setTextAlpha(wmAlpha).setRotation(wmRotation).setTextSize(wmSize)

            // Tile mode repeats the text across the image, and setToImageView replaces
            // ivMainImage's content with the new render.
            WatermarkBuilder
                .create(this, imageBitmap)
                .loadWatermarkText(watermark)
                .setTileMode(true)
                .getWatermark()
                .setToImageView(binding.ivMainImage)
        }
    }

    private fun showEditContentDialog(){
        // The dialog is created once and reused, so its callback is registered a single time and
        // keeps updating the label, the text and the render.
        if(editContentDialog == null){
            editContentDialog = EditContentDialog()
            editContentDialog!!.setOnProceed {
                binding.tvWmContent.setText(it)
                watermarkStr = it
                initWaterMark()
            }
        }
        // The isAdded check keeps quick repeated taps from showing the same fragment twice.
        if(!editContentDialog!!.isAdded){
            editContentDialog!!.show(supportFragmentManager, "showEditContentDialog")
        }
    }

    override fun onBackPressed() {
        // When the full-screen preview is open, back closes it before leaving the screen.
        if (binding.layoutShowImage.visibility == View.VISIBLE) {
            binding.layoutShowImage.visibility = View.GONE
        } else {
            super.onBackPressed()
        }

    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, because the screen takes all of its input from the
            // user.
            context.startActivity(Intent(context, WatermarkActivity::class.java))
        }
    }
}
