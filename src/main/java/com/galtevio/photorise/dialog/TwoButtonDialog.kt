/*
 * Shows a confirm dialog with a title, a message and two buttons, used both for permission
 * requests and for clearing data. The type picks preset title, message and right-button strings in
 * onViewCreated, which then writes them into the layout and wires both buttons. Each button runs
 * its caller-supplied callback and then dismisses. The listeners read onProceed and onCancel at
 * click time, so these can be set any time before a tap. Each show method pairs show with one type
 * constant from the companion.
 */
package com.galtevio.photorise.dialog

import androidx.fragment.app.FragmentManager
import com.galtevio.photorise.R
import com.galtevio.photorise.databinding.DialogTwoButtonBinding

class TwoButtonDialog : BaseKtDialog<DialogTwoButtonBinding>() {

    var type = 0
    /**
     * Used as given only when the type matches no constant, since each matched case overwrites all
     * three strings.
     */
    var titleStr: String = ""
    var contentStr: String = ""
    var sureStr: String = ""

    /**
     * The no-op defaults mean a tap with no callback set still dismisses the dialog.
     */
    var onProceed: () -> Unit = {}
    var onCancel: () -> Unit = {}
    override fun getViewBinding(): DialogTwoButtonBinding {
        return DialogTwoButtonBinding.inflate(layoutInflater)
    }

    /**
     * Returns false, so a tap outside leaves the dialog open.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }


    override fun onViewCreated() {
        // Every case uses the tip title. The camera, read, notify and record cases label the right
        // button with start_apply, while the three clear cases use sure.
        when(type) {
            TYPE_CAMERA -> {
                titleStr = requireContext().getString(R.string.tip)
                contentStr = getString(R.string.camera_apply)
                sureStr = getString(R.string.start_apply)
            }
            TYPE_SCORE_CLEAR -> {
                titleStr = requireContext().getString(R.string.tip)
                contentStr = getString(R.string.clear_all_data)
                sureStr = getString(R.string.sure)
            }
            TYPE_TIME_DELETE_ALL -> {
                titleStr = requireContext().getString(R.string.tip)
                contentStr = getString(R.string.clear_all_record)
                sureStr = getString(R.string.sure)
            }
            TYPE_CLEAR_BOARD -> {
                titleStr = requireContext().getString(R.string.tip)
                contentStr = getString(R.string.clear_drawboard)
                sureStr = getString(R.string.sure)
            }
            TYPE_READ_PERMISSION -> {
                titleStr = requireContext().getString(R.string.tip)
                contentStr = getString(R.string.photo_apply)
                sureStr = getString(R.string.start_apply)
            }
            TYPE_NOTIFY -> {
                titleStr = requireContext().getString(R.string.tip)
                contentStr = getString(R.string.notification_apply)
                sureStr = getString(R.string.start_apply)
            }
            TYPE_RECORD -> {
                titleStr = requireContext().getString(R.string.tip)
                contentStr = getString(R.string.decibel_apply)
                sureStr = getString(R.string.start_apply)
            }
        }
        // Written after the when, so type 0 or any unknown value shows whatever the caller put
        // into titleStr, contentStr and sureStr.
        binding.title.text = titleStr
        binding.content.text = contentStr
        binding.btnRight.text = sureStr

        binding.btnLeft.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
        binding.btnRight.setOnClickListener {
            onProceed.invoke()
            dismiss()
        }

    }

    fun showCameraPermission(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
        type = TYPE_CAMERA
    }

    fun showClearScore(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
        type = TYPE_SCORE_CLEAR
    }

    fun showDeleteAllTime(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
        type = TYPE_TIME_DELETE_ALL
    }
    fun showClearBoard(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
        type = TYPE_CLEAR_BOARD
    }

    fun showReadPermission(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
        type = TYPE_READ_PERMISSION
    }

    fun showNotifyPermission(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
        type = TYPE_NOTIFY
    }
    fun showRecordPermission(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
        type = TYPE_RECORD
    }



    /**
     * Values 1 to 7 are compared by equality only, so they just need to differ from each other and
     * from the default 0, which selects no preset.
     */
    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_SCORE_CLEAR = 2
        const val TYPE_TIME_DELETE_ALL = 3
        const val TYPE_CLEAR_BOARD = 4
        const val TYPE_READ_PERMISSION = 5
        const val TYPE_NOTIFY = 6
        const val TYPE_RECORD = 7
    }

}
