/*
 * Shows the app's version name from its own package info. Each tap opens a newly built rating or
 * settings dialog, and the latest one is kept in a public field.
 */
package com.galtevio.photorise.activities.screens

import com.galtevio.photorise.activities.screens.mine.BaseActivity
import com.galtevio.photorise.databinding.ActivityMoreBinding
import com.galtevio.photorise.dialog.RatingDialog
import com.galtevio.photorise.dialog.SettingsDialog

/**
 * Shows the version name and opens the rating and settings dialogs.
 */
class MoreActivity : BaseActivity<ActivityMoreBinding>() {

    var ratingDialog: RatingDialog? = null
    var settingsDialog: SettingsDialog? = null

    override fun getViewBinding(): ActivityMoreBinding {
        return ActivityMoreBinding.inflate(layoutInflater)
    }

    override fun onViewCreated() {
        binding.tvVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
        binding.iRate.setOnClickListener {
            // A new dialog is built on every tap, and it replaces the reference to the one before.
            ratingDialog = RatingDialog(this)
            ratingDialog?.show()
        }
        binding.iConfig.setOnClickListener {
            settingsDialog = SettingsDialog(this)
            settingsDialog?.show()
        }
    }
}
