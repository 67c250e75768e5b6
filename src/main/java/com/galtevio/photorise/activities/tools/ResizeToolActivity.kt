/*
 * Decodes the image once, shows its pixel size and fills both fields with it. Saving without edits
 * therefore writes a copy of the same size. On save each field is parsed as an integer, and the
 * bitmap is scaled with filtering to exactly that width and height, which can change the aspect
 * ratio.
 */
package com.galtevio.photorise.activities.tools

import android.graphics.Bitmap
import com.galtevio.photorise.R
import com.galtevio.photorise.activities.screens.mine.BaseActivity
import com.galtevio.photorise.databinding.ActivityResizeToolBinding
import com.galtevio.photorise.utils.BitmapUtil
import java.io.File

/**
 * Saves the image passed in "image_path" scaled to the width and height typed in the two fields.
 */
class ResizeToolActivity : BaseActivity<ActivityResizeToolBinding>() {

    private lateinit var imageBitmap: Bitmap

    override fun getViewBinding() = ActivityResizeToolBinding.inflate(layoutInflater)

    override fun onViewCreated() {
        val bitmap = BitmapUtil.decodeFile(intent.getStringExtra("image_path"))
        if (bitmap == null) {
            showToast(R.string.error_occ)
            finish()
            return
        }
        imageBitmap = bitmap
        binding.ivImage.setImageBitmap(bitmap)
        binding.tvSize.text = "${bitmap.width} × ${bitmap.height}"
        binding.tvWidth.setText(bitmap.width.toString())
        binding.tvHeight.setText(bitmap.height.toString())

        binding.btnSaveImg.setOnClickListener {
            // toIntOrNull also gives null for text that is not a whole number or is outside the
            // Int range, such as "12.5" or "99999999999". That value then counts as 0 and is
            // refused below.
            val width = binding.tvWidth.text.toString().toIntOrNull() ?: 0
            val height = binding.tvHeight.text.toString().toIntOrNull() ?: 0
            // An empty field counts as 0.
            if (width <= 0 || height <= 0) {
                showToast(R.string.invalid_number)
                return@setOnClickListener
            }
            val resized = Bitmap.createScaledBitmap(imageBitmap, width, height, true)
            BitmapUtil.saveBitmap(this, resized, "resize_" + System.currentTimeMillis())
            showToast(R.string.save_success)
        }
    }
}
