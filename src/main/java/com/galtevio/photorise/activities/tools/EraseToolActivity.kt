package com.galtevio.photorise.activities.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import com.galtevio.photorise.R
import com.galtevio.photorise.activities.screens.mine.BaseActivity
import com.galtevio.photorise.databinding.ActivityEraseToolBinding
import com.galtevio.photorise.utils.BitmapUtil
import java.io.File

/**
 * The cutout: a finger dragged over the image passed in "image_path" erases it to transparent,
 * and the result is saved as a PNG.
 */
class EraseToolActivity : BaseActivity<ActivityEraseToolBinding>() {

    private lateinit var eraseBitmap: Bitmap
    private lateinit var eraseCanvas: Canvas
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private var lastX = 0f
    private var lastY = 0f

    override fun getViewBinding() = ActivityEraseToolBinding.inflate(layoutInflater)

    override fun onViewCreated() {
        val bitmap = BitmapUtil.decodeFile(intent.getStringExtra("image_path"))
        if (bitmap == null) {
            showToast(R.string.error_occ)
            finish()
            return
        }
        eraseBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // A decoded JPEG is marked opaque, and cleared pixels would not read as transparent.
        eraseBitmap.setHasAlpha(true)
        eraseCanvas = Canvas(eraseBitmap)
        binding.ivImage.setImageBitmap(eraseBitmap)
        initListener()
    }

    private fun initListener() {
        binding.ivImage.setOnTouchListener { view, event ->
            // fitXY: the bitmap fills the view, so a touch maps to a pixel by a plain ratio.
            // Example: bitmap 1000 px wide, view 500 px wide, touch x 120 gives pixel 240.
            val scaleX = eraseBitmap.width.toFloat() / view.width
            val scaleY = eraseBitmap.height.toFloat() / view.height
            val x = event.x * scaleX
            val y = event.y * scaleY
            // The brush is 24dp wide on screen, whatever the image size.
            erasePaint.strokeWidth = 24 * resources.displayMetrics.density * scaleX
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> eraseCanvas.drawPoint(x, y, erasePaint)
                MotionEvent.ACTION_MOVE -> eraseCanvas.drawLine(lastX, lastY, x, y, erasePaint)
            }
            lastX = x
            lastY = y
            view.invalidate()
            true
        }
        binding.btnSaveImg.setOnClickListener {
            BitmapUtil.saveBitmap(
                this,
                eraseBitmap,
                "cutout_" + System.currentTimeMillis(),
                100,
                Bitmap.CompressFormat.PNG
            )
            showToast(R.string.save_success)
        }
    }
}
