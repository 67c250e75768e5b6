package com.galtevio.photorise.dialog

import androidx.fragment.app.FragmentManager
import com.galtevio.photorise.R
import com.galtevio.photorise.databinding.DialogApplyBinding

/**
 * Explains why a permission is asked before the system prompt: type "1" the camera, "2" to "5"
 * reading photos for the editor, compress, resize and cutout. Cancelling only closes it.
 */
class ApplyDialog : BaseKtDialog<DialogApplyBinding>() {

    var type = ""
    var onProceed: () -> Unit = {}

    override fun getViewBinding(): DialogApplyBinding {
        return DialogApplyBinding.inflate(layoutInflater)
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onViewCreated() {
        val titleRes = when (type) {
            "1" -> R.string.camera
            "2" -> R.string.editor
            "3" -> R.string.compress
            "4" -> R.string.resize
            else -> R.string.cutout
        }
        binding.tvTitle.setText(titleRes)
        binding.tvTxt.setText(if (type == "1") R.string.camera_apply else R.string.photo_apply)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvApply.setOnClickListener {
            onProceed.invoke()
            dismiss()
        }
    }

    /**
     * type is read in onViewCreated, after the show transaction has run.
     */
    fun showCameraPermission(fragmentManager: FragmentManager, tag: String?, type: String) {
        show(fragmentManager, tag)
        this.type = type
    }
}
