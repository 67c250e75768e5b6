/*
 * Shows a list of bitmaps as grid cells. Each cell inflates its own ItemImgNineBinding view, and
 * binding hands that cell's bitmap to Glide to draw into ivBitmap.
 */
package com.galtevio.photorise.activities.screens.mine

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.galtevio.photorise.databinding.ItemImgNineBinding

class ImgNineAdapter: BaseQuickAdapter<Bitmap, ImgNineAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemImgNineBinding = ItemImgNineBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Bitmap?) {
        // The item is asserted non-null, so a null entry in the submitted list throws here. Glide
        // is tied to the adapter's context.
        Glide.with(context).load(item!!).into(holder.binding.ivBitmap)
    }

}
