/*
 * Shows a bottom-anchored menu of app actions: share, rate, feedback, more apps and privacy. Each
 * row launches one outside intent and then dismisses the dialog, so the menu never stays open
 * after a choice. URL rows go through openUrl, which turns a missing handler into an error toast.
 * Feedback uses an email-only intent with the same fallback.
 */
package com.galtevio.photorise.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.galtevio.photorise.R
import com.galtevio.photorise.utils.Config

class SettingsDialog(var ctx: Activity) : Dialog(ctx) {

    init {
        setContentView(R.layout.dialog_app_settings)
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(0))
            window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // Full width, wrap height and bottom gravity make the dialog sit along the screen's
            // lower edge.
            window!!.setGravity(Gravity.BOTTOM)
        } else {
            Log.e("TAG", "Window is null")
        }

        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<View>(R.id.iShare).setOnClickListener {
            shareApp(ctx)
            dismiss()
        }
        findViewById<View>(R.id.iRate).setOnClickListener {
            // The market scheme needs an installed store app; without one, openUrl shows the error
            // toast instead.
            openUrl("market://details?id=" + ctx.packageName)
            dismiss()
        }
        findViewById<View>(R.id.iFeedback).setOnClickListener {
            sendFeedback()
            dismiss()
        }
        findViewById<View>(R.id.iMore).setOnClickListener {
            openUrl(ctx.getString(R.string.apps_link))
            dismiss()
        }
        findViewById<View>(R.id.iPrivacy).setOnClickListener {
            openUrl("http://www.app-maker.example/protocol/privacy.html")
            dismiss()
        }
    }


    /**
     * Sends a plain-text share whose body is the download_this string, then a newline, then the
     * store page URL built from this package name.
     */
    private fun shareApp(ctx: Activity) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(
            Intent.EXTRA_TEXT,
            ctx.getString(R.string.download_this) + "\nhttps://play.google.com/store/apps/details?id=" + ctx.packageName
        )
        ctx.startActivity(share)
    }

    /**
     * Used by the rate, more and privacy rows. ActivityNotFoundException is caught, so a URL that
     * no app can open ends in a toast rather than a crash.
     */
    private fun openUrl(url: String) {
        try {
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ex: ActivityNotFoundException) {
            Config.showToast(ctx, ctx.getString(R.string.error_occ))
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto URI limits the chooser to email apps. The recipient is
     * passed through EXTRA_EMAIL. With no email app, an error toast is shown as in openUrl.
     */
    private fun sendFeedback() {

        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")

        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(ctx.getString(R.string.contact_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.app_name))
        try {
            ctx.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Config.showToast(ctx, ctx.getString(R.string.error_occ))
        }
    }
}
