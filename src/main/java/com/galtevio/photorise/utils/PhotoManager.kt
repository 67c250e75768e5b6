/*
 * The two take methods set the crop flag and launch the system image picker through the launcher
 * registered at construction. When the picker returns, the callback passes the URI to copyPicked,
 * which writes a new cache file, either a byte copy or a centred square re-encoded as PNG. The
 * stored SinglePhotoCallback then gets photoSingle with that path. It gets cancel instead when the
 * pick was not OK, carried no URI, or could not be read or decoded.
 */
package com.galtevio.photorise.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.galtevio.photorise.listener.SinglePhotoCallback
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

/**
 * Picks one image from the album and hands the listener the path of a copy in the cache. Must be
 * created before the activity is started, since it registers for the picker's result.
 */
class PhotoManager(private val activity: ComponentActivity) {
    /**
     * While this is null, results are dropped, cancels included.
     */
    private var listener: SinglePhotoCallback? = null
    private var cropRatio11 = false

    private val albumLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        // A cancelled picker or a result without a data URI never reaches copyPicked.
        val file = if (result.resultCode == Activity.RESULT_OK && uri != null) copyPicked(uri) else null
        if (file == null) {
            listener?.cancel()
        } else {
            listener?.photoSingle(file.absolutePath)
        }
    }

    fun setSinglePhotoListener(listener: SinglePhotoCallback) {
        this.listener = listener
    }

    fun takeSingleAlbum() {
        cropRatio11 = false
        openAlbum()
    }

    /**
     * The same pick, cropped to the centred square of the image.
     */
    fun takeAlbumCropRatio11() {
        cropRatio11 = true
        openAlbum()
    }

    private fun openAlbum() {
        albumLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    private fun copyPicked(uri: Uri): File? {
        val file = File(activity.cacheDir, "pick_" + System.currentTimeMillis())
        val input = activity.contentResolver.openInputStream(uri) ?: return null
        if (!cropRatio11) {
            // Copied byte for byte, so this path does not check that the content is an image.
            input.use { inp -> FileOutputStream(file).use { inp.copyTo(it) } }
            return file
        }
        val bitmap = input.use { BitmapFactory.decodeStream(it) } ?: return null
        val side = min(bitmap.width, bitmap.height)
        // For a 20x10 image, side is 10 and the square starts at (5, 0); for a 10x20 image, it
        // starts at (0, 5).
        val square = Bitmap.createBitmap(
            bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side
        )
        FileOutputStream(file).use { square.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
