/*
 * Each File item gets a cell inflated from ItemSaveFileBinding, and Glide loads that file into the
 * cell's image view when the cell is bound.
 */
package com.galtevio.photorise.activities.screens

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.galtevio.photorise.databinding.ItemSaveFileBinding
import java.io.File

/**
 * Shows the saved image files as a grid; the activity sets the span count, not this adapter.
 */
class SaveFileAdapter : BaseQuickAdapter<File, SaveFileAdapter.VH>() {

    /**
     * The layout is inflated with attachToParent false, because RecyclerView adds the item view
     * itself and rejects a holder whose view is already attached.
     */
    class VH(parent: ViewGroup, val binding: ItemSaveFileBinding = ItemSaveFileBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Glide decodes the file off the main thread and sets it into the cell when it is ready, using
     * the adapter's context.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: File?) {
        Glide.with(context).load(item!!).into(holder.binding.ivItem)
    }

}
