package com.galtevio.photorise.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {

    /**
     * Null when the path names no file or the file is not an image.
     */
    fun decodeFile(path: String?): Bitmap? =
        if (path != null && File(path).isFile) BitmapFactory.decodeFile(path) else null

    /**
     * The app's one folder of saved works, which the create screen lists.
     */
    fun saveDir(context: Context): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "works").apply { mkdirs() }

    /**
     * Writes the bitmap as name.png (by default when it has an alpha channel) or name.jpg.
     */
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        name: String,
        quality: Int = 100,
        format: Bitmap.CompressFormat =
            if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    ): File {
        val suffix = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        val file = File(saveDir(context), name + suffix)
        FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        return file
    }
}
