/*
 * Reads the save folder once, when the view is created, and sorts its entries by last-modified
 * time, newest first. It hands them to the grid adapter, then shows either the three-column grid
 * or the empty text.
 */
package com.galtevio.photorise.activities.screens

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

import com.galtevio.photorise.activities.screens.mine.BaseActivity
import com.galtevio.photorise.databinding.ActivitySaveFilesBinding
import com.galtevio.photorise.utils.BitmapUtil

/**
 * Lists the images in the folder of saved works, newest first. With none, a plain text shows
 * instead of the grid.
 */
class SaveFileActivity : BaseActivity<ActivitySaveFilesBinding>() {

    private lateinit var saveFileAdapter: SaveFileAdapter

    override fun getViewBinding(): ActivitySaveFilesBinding {
        return ActivitySaveFilesBinding.inflate(layoutInflater)
    }

    override fun onViewCreated() {
        saveFileAdapter = SaveFileAdapter()
        binding.recycler.adapter = saveFileAdapter
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        loadFiles()
    }

    private fun loadFiles() {
        // If listFiles returns null, for example when the path is not a readable folder, the list
        // falls back to empty, and the empty text is shown.
        val files = BitmapUtil.saveDir(this).listFiles()?.sortedByDescending { it.lastModified() }
            ?: emptyList()
        saveFileAdapter.submitList(files)
        // Both visibilities come from the same isEmpty check, so exactly one of the grid and the
        // text is visible.
        binding.recycler.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        binding.noData.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
    }
}
