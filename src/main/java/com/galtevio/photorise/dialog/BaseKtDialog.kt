/*
 * Subclasses supply getViewBinding and a no-argument onViewCreated. The framework calls
 * onCreateView, which stores the binding and returns its root, and then the two-argument
 * onViewCreated, which forwards to the subclass hook. onStart styles the dialog window each time
 * the dialog starts, using the open width, gravity and outside-touch hooks.
 */
package com.galtevio.photorise.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A DialogFragment built on a ViewBinding. The binding exists from onCreateView until
 * onDestroyView.
 */
abstract class BaseKtDialog<VB : ViewBinding> : DialogFragment() {
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    protected val binding: VB get() = _binding!!

    abstract fun getViewBinding(): VB

    abstract fun onViewCreated()

    /**
     * Share of the screen width the dialog takes.
     */
    open fun setWidthPercent(): Float = 0.85f

    open fun setGravity(): Int = Gravity.CENTER

    open fun setCanceledOnTouchOutside(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container given here are not used; the binding inflates itself with the
        // fragment's layoutInflater.
        _binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then no window styling
        // happens.
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(setCanceledOnTouchOutside())
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // For example, a 1080 px wide screen at 0.85 gives a 918 px wide dialog, and the
            // height wraps its content.
            setLayout(
                (resources.displayMetrics.widthPixels * setWidthPercent()).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // The qualifier selects this class's hook; without it, inside apply, the name would
            // resolve to Window.setGravity.
            setGravity(this@BaseKtDialog.setGravity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
