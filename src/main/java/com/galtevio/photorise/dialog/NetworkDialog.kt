/*
 * Built on BaseKtDialog with outside touches turned off, so tapping around it does not close it.
 * The button runs whatever setOnProceed stored, a no-op by default, and then dismisses.
 * showNetworkDialog is a plain show.
 */
package com.galtevio.photorise.dialog

import androidx.fragment.app.FragmentManager
import com.galtevio.photorise.databinding.DialogNetworkBinding

/**
 * Tells that there is no network; its button runs the proceed callback and closes.
 */
class NetworkDialog : BaseKtDialog<DialogNetworkBinding>() {
    private var onProceed: () -> Unit = {}

    override fun getViewBinding(): DialogNetworkBinding {
        return DialogNetworkBinding.inflate(layoutInflater)
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onViewCreated() {
        binding.btnSure.setOnClickListener {
            onProceed.invoke()
            dismiss()
        }
    }

    fun setOnProceed(onProceed: () -> Unit) {
        this.onProceed = onProceed
    }

    fun showNetworkDialog(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
    }
}
