/*
 * Shows a full-width tip pinned to the top of the screen that explains a permission request, with
 * its text chosen by the permission type. showTipPermission stores the type and then shows the
 * dialog, and onViewCreated maps that type to a message. A tap outside closes it.
 */
package com.galtevio.photorise.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.galtevio.photorise.R
import com.galtevio.photorise.databinding.DialogTopTipBinding
import com.galtevio.photorise.utils.PermissionEnum

class TopTipDialog : BaseKtDialog<DialogTopTipBinding>() {

    var type = 0
    override fun getViewBinding(): DialogTopTipBinding {
        return DialogTopTipBinding.inflate(layoutInflater)
    }

    override fun setWidthPercent(): Float {
        return 1f
    }

    override fun setGravity(): Int {
        return Gravity.TOP
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }
    override fun onViewCreated() {
        // A type matching none of the four PermissionEnum values leaves the content view with the
        // text from the layout.
        if (type == PermissionEnum.CAMERA.value){
            binding.content.text = getString(R.string.camera_apply)
        }else if (type == PermissionEnum.PHOTO.value){
            binding.content.text = getString(R.string.photo_apply)
        }else if (type == PermissionEnum.NOTIFICATION.value){
            binding.content.text = getString(R.string.notification_apply)

        }else if (type == PermissionEnum.RECORD.value){
            binding.content.text = getString(R.string.decibel_apply)
        }
    }

    fun showTipPermission(fragmentManager: FragmentManager, tag: String?, type: Int) {
        // The type is stored before show, so onViewCreated reads the value that was requested.
        this.type = type
        show(fragmentManager, tag)
    }
}
