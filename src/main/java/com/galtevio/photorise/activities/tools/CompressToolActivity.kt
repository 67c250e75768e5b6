/*
 * Decodes the image once and notes the byte length of the source file. On every bar move it
 * re-encodes the held bitmap as a JPEG in memory at the current quality, to show the size before
 * and after. The save button hands BitmapUtil.saveBitmap that same bitmap, quality and JPEG
 * format.
 */
package com.galtevio.photorise.activities.tools

import android.graphics.Bitmap
import android.text.format.Formatter
import android.widget.SeekBar
import com.galtevio.photorise.R
import com.galtevio.photorise.activities.screens.mine.BaseActivity
import com.galtevio.photorise.databinding.ActivityCompressToolBinding
import com.galtevio.photorise.utils.BitmapUtil
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Saves the image passed in "image_path" as a JPEG at the quality chosen on the bar (1..100),
 * showing the file size it will have.
 */
class CompressToolActivity : BaseActivity<ActivityCompressToolBinding>() {

    private lateinit var imageBitmap: Bitmap
    private var fileSize = 0L
    /**
     * This is kept at 1 or more. It holds 80 only until onViewCreated reads the bar's starting
     * position.
     */
    private var quality = 80

    override fun getViewBinding() = ActivityCompressToolBinding.inflate(layoutInflater)

    override fun onViewCreated() {
        val path = intent.getStringExtra("image_path")
        val bitmap = BitmapUtil.decodeFile(path)
        if (bitmap == null) {
            showToast(R.string.error_occ)
            finish()
            return
        }
        imageBitmap = bitmap
        fileSize = File(path!!).length()
        binding.ivImage.setImageBitmap(bitmap)
        // Takes the bar's starting position, so the first labels agree with where the bar is
        // drawn.
        quality = binding.sbQuality.progress.coerceAtLeast(1)
        showQuality()

        // The bar runs 0..100; 0 counts as quality 1.
        binding.sbQuality.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                quality = progress.coerceAtLeast(1)
                showQuality()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.btnSaveImg.setOnClickListener {
            BitmapUtil.saveBitmap(
                this,
                imageBitmap,
                "compress_" + System.currentTimeMillis(),
                quality,
                Bitmap.CompressFormat.JPEG
            )
            showToast(R.string.save_success)
        }
    }

    /**
     * Compresses into memory to learn the size the saved file will have at this quality.
     */
    private fun showQuality() {
        val out = ByteArrayOutputStream()
        // This is a full encode on each progress change. Only out.size() is used afterwards; the
        // bytes are dropped.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        binding.tvQuality.text = getString(R.string.quality) + ": " + quality
        // Both sizes go through formatFileSize, so raw byte counts show with a unit. For example,
        // 2,400,000 bytes shows as about 2.4 MB.
        binding.tvSize.text = getString(R.string.size) + ": " +
            Formatter.formatFileSize(this, fileSize) + " → " +
            Formatter.formatFileSize(this, out.size().toLong())
    }
}
