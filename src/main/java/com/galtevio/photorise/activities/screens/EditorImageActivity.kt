package com.galtevio.photorise.activities.screens

import android.graphics.Bitmap
import com.galtevio.photorise.R
import com.galtevio.photorise.activities.screens.mine.BaseActivity
import com.galtevio.photorise.databinding.ActivityHslToolBinding
import com.galtevio.photorise.utils.BitmapUtil
import java.io.File
import kotlin.math.abs

/**
 * The HSL editor: shifts the hue, saturation and lightness of the pixels in one of six colour
 * bands (red, yellow, green, cyan, blue, magenta) of the image passed in "image_path".
 */
class EditorImageActivity : BaseActivity<ActivityHslToolBinding>() {

    private lateinit var originalBitmap: Bitmap
    // A copy of at most PREVIEW_SIZE px a side that the bars edit, and the bitmap shown for it.
    private lateinit var workBitmap: Bitmap
    private lateinit var previewBitmap: Bitmap

    // Per band (0 red, 1 yellow, 2 green, 3 cyan, 4 blue, 5 magenta): hue, saturation, lightness,
    // each -100..100.
    private val shifts = Array(6) { IntArray(3) }
    private var band = 0

    override fun getViewBinding() = ActivityHslToolBinding.inflate(layoutInflater)

    override fun onViewCreated() {
        val bitmap = BitmapUtil.decodeFile(intent.getStringExtra("image_path"))
        if (bitmap == null) {
            showToast(R.string.error_occ)
            finish()
            return
        }
        originalBitmap = bitmap
        val scale = PREVIEW_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height)
        workBitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1),
                true
            )
        } else {
            bitmap
        }
        previewBitmap = workBitmap.copy(Bitmap.Config.ARGB_8888, true)
        binding.ivImage.setImageBitmap(previewBitmap)
        initListener()
        showBand()
    }

    private fun initListener() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_done)
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.ivDone) {
                // The shifts are applied again to the full-size image, not to the preview.
                val result = Bitmap.createBitmap(
                    originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888
                )
                applyHsl(originalBitmap, result)
                BitmapUtil.saveBitmap(this, result, "hsl_" + System.currentTimeMillis())
                showToast(R.string.save_success)
            }
            true
        }
        binding.colorSelection.setOnCheckedChangeListener { _, checkedId ->
            band = when (checkedId) {
                R.id.yellow -> 1
                R.id.green -> 2
                R.id.cyan -> 3
                R.id.blue -> 4
                R.id.mergenta -> 5
                else -> 0
            }
            showBand()
        }
        binding.sbHue.onValueChange = { setShift(0, it) }
        binding.sbSatu.onValueChange = { setShift(1, it) }
        binding.sbLight.onValueChange = { setShift(2, it) }
    }

    /**
     * Moves the bars to the chosen band's values. They equal the stored ones, so setShift redraws
     * nothing.
     */
    private fun showBand() {
        binding.sbHue.value = shifts[band][0]
        binding.sbSatu.value = shifts[band][1]
        binding.sbLight.value = shifts[band][2]
        showValues()
    }

    private fun showValues() {
        binding.tvHue.text = getString(R.string.hue) + ": " + shifts[band][0]
        binding.tvSat.text = getString(R.string.saturation) + ": " + shifts[band][1]
        binding.tvLight.text = getString(R.string.lightness) + ": " + shifts[band][2]
    }

    private fun setShift(index: Int, value: Int) {
        if (shifts[band][index] == value) return
        shifts[band][index] = value
        showValues()
        // Always from the untouched working copy, so the six bands' shifts never stack up.
        applyHsl(workBitmap, previewBitmap)
        binding.ivImage.invalidate()
    }

    /**
     * Writes src with every band's shifts into out, which has the same size, row by row.
     */
    private fun applyHsl(src: Bitmap, out: Bitmap) {
        val width = src.width
        val row = IntArray(width)
        for (y in 0 until src.height) {
            src.getPixels(row, 0, width, 0, y, width, 1)
            for (x in 0 until width) {
                row[x] = shiftPixel(row[x])
            }
            out.setPixels(row, 0, width, 0, y, width, 1)
        }
        out.setHasAlpha(src.hasAlpha())
    }

    /**
     * A pixel belongs to the two bands its hue lies between, weighted by closeness: hue 30 (orange)
     * takes half of red's shifts and half of yellow's. Greys have no hue and stay as they are.
     */
    private fun shiftPixel(color: Int): Int {
        val r = (color shr 16 and 0xFF) / 255f
        val g = (color shr 8 and 0xFF) / 255f
        val b = (color and 0xFF) / 255f
        val max = maxOf(r, g, b)
        val min = minOf(r, g, b)
        val delta = max - min
        if (delta == 0f) return color
        var l = (max + min) / 2
        var s = if (l > 0.5f) delta / (2 - max - min) else delta / (max + min)
        val sector = when (max) {
            r -> ((g - b) / delta + 6) % 6
            g -> (b - r) / delta + 2
            else -> (r - g) / delta + 4
        }
        var h = sector * 60f

        var hueShift = 0f
        var satShift = 0f
        var lightShift = 0f
        for (i in 0 until 6) {
            var distance = abs(h - i * 60f)
            if (distance > 180f) distance = 360f - distance
            val weight = 1f - distance / 60f
            if (weight > 0f) {
                hueShift += weight * shifts[i][0]
                satShift += weight * shifts[i][1]
                lightShift += weight * shifts[i][2]
            }
        }
        if (hueShift == 0f && satShift == 0f && lightShift == 0f) return color

        // Hue: ±100 turns the hue by ±30°. Saturation and lightness: +100 goes all the way to 1,
        // -100 all the way to 0. Lightness is scaled by saturation so that near-greys barely move.
        h = (h + hueShift * 0.3f + 360f) % 360f
        satShift /= 100f
        lightShift = lightShift / 100f * s
        s = if (satShift > 0) s + (1 - s) * satShift else s * (1 + satShift)
        l = if (lightShift > 0) l + (1 - l) * lightShift else l * (1 + lightShift)

        val c = (1 - abs(2 * l - 1)) * s
        val x = c * (1 - abs(h / 60f % 2 - 1))
        val m = l - c / 2
        var r1 = 0f
        var g1 = 0f
        var b1 = 0f
        when ((h / 60f).toInt()) {
            0 -> { r1 = c; g1 = x }
            1 -> { r1 = x; g1 = c }
            2 -> { g1 = c; b1 = x }
            3 -> { g1 = x; b1 = c }
            4 -> { r1 = x; b1 = c }
            else -> { r1 = c; b1 = x }
        }
        return (color ushr 24 shl 24) or (channel(r1 + m) shl 16) or (channel(g1 + m) shl 8) or
            channel(b1 + m)
    }

    private fun channel(value: Float) = (value * 255f + 0.5f).toInt().coerceIn(0, 255)

    companion object {
        private const val PREVIEW_SIZE = 1080
    }
}
