/*
 * Lets the user pick a photo, cut it into a grid of equal tiles, view the tiles and save each one.
 * The radio group sets 3 or 4 tiles per side. A picked photo is decoded into imageBitmap, and
 * setImageGrid re-splits it whenever the photo or the grid size changes. Reading the album needs
 * read permission; when it is granted, a photo-coded event on the event bus opens the album.
 */
package com.galtevio.photorise.activities.screens.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.galtevio.photorise.R
import com.galtevio.photorise.databinding.ActivityImgSplitBinding
import com.galtevio.photorise.dialog.TwoButtonDialog
import com.galtevio.photorise.listener.SinglePhotoCallback
import com.galtevio.photorise.utils.BitmapUtil
import com.galtevio.photorise.utils.PermissionEnum
import com.galtevio.photorise.utils.PermissionUtils
import com.galtevio.photorise.utils.PhotoManager
import com.galtevio.photorise.utils.eventbus.FlowEventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImgSplitActivity : BaseActivity<ActivityImgSplitBinding>() {

    /**
     * Tiles per side and also the span count, so 3 gives 9 tiles shown 3 per row.
     */
    private var gridNum = 3
    /**
     * Kept so that a grid-size change can re-split the photo without picking again. While it is
     * null, setImageGrid does nothing.
     */
    private var imageBitmap: Bitmap? = null
    private lateinit var imgNineAdapter: ImgNineAdapter
    private lateinit var photoManager: PhotoManager

    override fun getViewBinding(): ActivityImgSplitBinding {
        return ActivityImgSplitBinding.inflate(layoutInflater)
    }

    override fun onViewCreated() {
        initListener()
        initRecycle()
        initPhotoManager()
        // The subscription follows this activity's lifecycle. Events with any other code are
        // ignored.
        lifecycleScope.launch {
            FlowEventBus.subscribe<Int>(lifecycle, "PermissionSuccess") {
                if (it == PermissionEnum.PHOTO.value) {
                    photoManager.takeAlbumCropRatio11()
                }
            }
        }
    }

    private fun initRecycle() {
        imgNineAdapter = ImgNineAdapter()
        binding.recycler.adapter = imgNineAdapter
        binding.recycler.layoutManager = GridLayoutManager(this, gridNum)
    }

    private fun initListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radioBtn1) {
                gridNum = 3
                setImageGrid()
            } else if (checkedId == R.id.radioBtn2) {
                gridNum = 4
                setImageGrid()
            }
        }
        binding.btnChooseImg.setOnClickListener {
            if (!checkPermissions(arrayOf(PermissionUtils.readPermission()))) {
                showReadPermissionDialog()
            }else{
                photoManager.takeAlbumCropRatio11()
            }
        }
        binding.btnSaveImg.setOnClickListener {
            // The tile count is checked rather than the photo, so nothing is saved before a split.
            if (imgNineAdapter.itemCount == 0) {
                showToast(getString(R.string.select_img_first))
                return@setOnClickListener
            }
            showLoadingDialog()
            // Saving runs off the main thread; the dialog and toast go back to Main afterwards,
            // unless the screen has been destroyed by then.
            lifecycleScope.launch(Dispatchers.IO) {
                for( i in 0 until imgNineAdapter.itemCount){
                    val item = imgNineAdapter.getItem(i)!!
                    // Tiles saved in one pass get distinct names through the index i, even when
                    // the clock reads the same.
                    BitmapUtil.saveBitmap(this@ImgSplitActivity, item,getString(R.string.app_name) + "_" + System.currentTimeMillis()+"_" + i + "_"+System.currentTimeMillis())
                }
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    showToast(R.string.save_success)
                }
            }
        }
    }

    private fun initPhotoManager() {
        photoManager = PhotoManager(this)
        photoManager.setSinglePhotoListener(object : SinglePhotoCallback {
            override fun photoSingle(result: String) {
                //切图
                imageBitmap = BitmapFactory.decodeFile(result)
                setImageGrid()
            }

            override fun cancel() {

            }

        })
    }

    private fun setImageGrid(){
        imageBitmap?.let {
            val tiles = splitImageToGrid(it)
            // A new layout manager keeps the span count equal to gridNum after a switch between 3
            // and 4.
            binding.recycler.layoutManager = GridLayoutManager(this, gridNum)
            imgNineAdapter.submitList(tiles)
        }
    }

    private fun splitImageToGrid(image: Bitmap): MutableList<Bitmap> {
        val width = image.width
        val height = image.height
        // Integer division drops the leftover pixels. For example, a 1000-pixel side with 3 tiles
        // gives 333-pixel tiles and leaves a 1-pixel strip unused. A side shorter than gridNum
        // gives a size of 0, which createBitmap rejects.
        val partWidth = width / gridNum
        val partHeight = height / gridNum

        val bitmaps = mutableListOf<Bitmap>()
        // Rows are the outer loop, so tiles are listed left to right, top to bottom, in the order
        // the grid displays them.
        for (y in 0 until gridNum) {
            for (x in 0 until gridNum) {
                val partBitmap = Bitmap.createBitmap(image, x * partWidth, y * partHeight, partWidth, partHeight)
                bitmaps.add(partBitmap)
            }
        }
        return bitmaps
    }

    /**
     * 读取权限dialog
     */
    private fun showReadPermissionDialog() {
        TwoButtonDialog().apply {
            onProceed = {
                requestCustomPermission(
                    permissionList = arrayOf(PermissionUtils.readPermission()),
                    requestCode = PermissionEnum.PHOTO.value
                )
            }
            // The proceed action requests permission with the photo code that the event bus
            // handler checks.
            if (!isAdded) {
                showReadPermission(supportFragmentManager, "showReadPermissionDialog")
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ImgSplitActivity::class.java))
        }
    }
}
