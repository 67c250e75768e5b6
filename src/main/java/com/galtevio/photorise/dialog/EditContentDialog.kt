/*
 * Proceeding reads the field at tap time and passes that text, empty if nothing was typed, to the
 * callback from setOnProceed before dismissing. Cancel only dismisses.
 */
package com.galtevio.photorise.dialog

import com.galtevio.photorise.databinding.DialogEditContentBinding

/**
 * A text field; proceeding hands the typed text on.
 */
class EditContentDialog : BaseKtDialog<DialogEditContentBinding>() {
    /**
     * Defaults to a no-op, so proceeding without a callback just closes the dialog.
     */
    private var onProceed: (String) -> Unit = {}

    override fun getViewBinding(): DialogEditContentBinding {
        return DialogEditContentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated() {
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSure.setOnClickListener {
            onProceed.invoke(binding.edInput.text.toString())
            dismiss()
        }
    }

    fun setOnProceed(onProceed: (String) -> Unit) {
        this.onProceed = onProceed
    }
}
