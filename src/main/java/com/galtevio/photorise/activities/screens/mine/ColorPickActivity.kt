/*
 * Lets the user load one image from the album and read the colour under a finger. The choose
 * button either opens the album or, without read access, asks for it through BaseActivity. The
 * grant comes back as a PHOTO code on FlowEventBus, and the subscriber in onViewCreated then opens
 * the album. PhotoManager's callback decodes the chosen file, shows it and caches its bitmap.
 * Touches map view coordinates to bitmap pixels and update the hex text, the swatch and the
 * marker, and tapping the text copies the last colour.
 */
package com.galtevio.photorise.activities.screens.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.galtevio.photorise.R
import com.galtevio.photorise.databinding.ActivityColorPickBinding
import com.galtevio.photorise.dialog.TwoButtonDialog
import com.galtevio.photorise.listener.SinglePhotoCallback
import com.galtevio.photorise.utils.CommonUtils
import com.galtevio.photorise.utils.PermissionEnum
import com.galtevio.photorise.utils.PermissionUtils
import com.galtevio.photorise.utils.PhotoManager
import com.galtevio.photorise.utils.eventbus.FlowEventBus
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ColorPickActivity : BaseActivity<ActivityColorPickBinding>() {
    /**
     * Set only after a photo loads; the touch handler checks isInitialized before using it.
     */
    private lateinit var imageBitmap: Bitmap
    private lateinit var photoManager: PhotoManager
    /**
     * Stays empty until the first pick, so tapping the label copies nothing before then.
     */
    private var curColor = ""

    override fun getViewBinding() = ActivityColorPickBinding.inflate(layoutInflater)

    override fun onViewCreated() {
        initListener()
        initPhotoManager()

        lifecycleScope.launch {
            // The subscription is bound to this activity's lifecycle; codes other than PHOTO are
            // ignored.
            FlowEventBus.subscribe<Int>(
                lifecycle,
                "PermissionSuccess"
            ) {
                when (it) {
                    PermissionEnum.PHOTO.value -> photoManager.takeSingleAlbum()
                }
            }
        }
    }

    private fun initListener() {
        binding.btnChooseImg.setOnClickListener {
            if (!checkPermissions(
                    arrayOf(
                        PermissionUtils.readPermission()
                    )
                )
            ) {
                showReadPermissionDialog()
            } else {
                photoManager.takeSingleAlbum()
            }
        }

        binding.ivPickText.setOnClickListener {
            if(curColor.isNotEmpty()){
                CommonUtils.copyToBoard(curColor)
                showToast(getString(R.string.color_copy_done))
            }
        }
        binding.ivMainImage.setOnTouchListener { _, event ->
            if (::imageBitmap.isInitialized) {
                // The marker becomes visible on any touch once an image exists, but it moves only
                // on DOWN and MOVE.
                binding.ivPickView.visibility = View.VISIBLE
                if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
                    val x = event.x
                    val y = event.y
                    // Ratio between the drawable's intrinsic size and the view size
                    val scaleX: Float = binding.ivMainImage.drawable.intrinsicWidth.toFloat()/binding.ivMainImage.width
                    val scaleY: Float = binding.ivMainImage.drawable.intrinsicHeight.toFloat()/binding.ivMainImage.height

                    // Example: a drawable 1000 px wide in a 500 px wide view gives scaleX 2, so a
                    // touch at x 120.4 reads pixel column 241.
                    val intX = (x * scaleX).roundToInt()
                    val intY = (y * scaleY).roundToInt()
                    // Rounding near the far edge can produce width or height itself, and such
                    // points are dropped like touches outside the image.
                    if (intX >= 0 && intX < imageBitmap.width && intY >= 0 && intY < imageBitmap.height) {
                        var pixel = imageBitmap.getPixel(intX, intY)
                        // Masking drops alpha: 0x80FF0000 becomes 0xFF0000 and is formatted as
                        // "#FF0000".
                        pixel = pixel and 0xFFFFFF
                        curColor = String.format("#%06X", pixel)
                        binding.ivPickText.text = getString(R.string.pick_cur_color, curColor)
                        binding.ivPickColor.setBackgroundColor(Color.parseColor(curColor))
                        // Offsets by half the marker size so it is centred on the finger.
                        binding.ivPickView.translationX = x - binding.ivPickView.width / 2f
                        binding.ivPickView.translationY = y - binding.ivPickView.height / 2f
                    }
                }
            }
            // Always consuming the event keeps MOVE events coming after DOWN.
            true
        }
    }

    private fun initPhotoManager() {
        photoManager = PhotoManager(this)
        photoManager.setSinglePhotoListener(object : SinglePhotoCallback {
            override fun photoSingle(result: String) {
                // A file that cannot be decoded leaves the screen as it was.
                binding.ivMainImage.setImageBitmap(BitmapFactory.decodeFile(result) ?: return)
                // Colours are read from the displayed drawable's bitmap. The marker stays hidden
                // until the next touch on the new image.
                imageBitmap = binding.ivMainImage.drawable.toBitmap()
                binding.ivPickView.visibility = View.GONE
            }

            override fun cancel() {

            }

        })
    }

    private fun showReadPermissionDialog() {
        val readDialog = TwoButtonDialog()
        // The grant is delivered through BaseActivity's bus event to the PHOTO subscriber above.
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

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras.
            val starter = Intent(context, ColorPickActivity::class.java)
            context.startActivity(starter)
        }
    }
}
