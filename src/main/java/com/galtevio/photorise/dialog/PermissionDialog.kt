/*
 * Shows a centered prompt whose apply button opens this app's system settings page and whose close
 * icon just dismisses it. The settings launch sits in the companion object, so other code can open
 * the same page without showing the dialog.
 */
package com.galtevio.photorise.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.galtevio.photorise.R

class PermissionDialog(var ctx: Activity) : Dialog(ctx) {

    init {
        setContentView(R.layout.dialog_need_permission)
        if (window != null) {
            // A fully transparent background drops the default dialog frame, so only the layout's
            // own drawing shows.
            window!!.setBackgroundDrawable(ColorDrawable(0))
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window!!.setGravity(Gravity.CENTER)
        } else {
            Log.e("TAG", "Window is null")
        }
        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tvApply).setOnClickListener {
            openDetails(ctx)
            dismiss()
        }
    }

    companion object{
        fun openDetails(activity: Activity){
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.applicationContext.packageName, null))
            // Request code 101 comes back to the given activity's onActivityResult, which lets
            // that activity tell this return apart from its other results.
            activity.startActivityForResult(intent, 101)
        }
    }
}
