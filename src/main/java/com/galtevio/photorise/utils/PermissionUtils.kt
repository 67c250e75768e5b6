/*
 * Permission helpers working against the application context: a grant check over a list, and the
 * image-read permission name for the running Android version.
 */
package com.galtevio.photorise.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.galtevio.photorise.App

object PermissionUtils {

    fun checkPermissions(permissionList: Array<String>): Boolean {
        // An empty array passes, since all is true when there are no elements.
        return permissionList.all {
            ContextCompat.checkSelfPermission(App.context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun readPermission(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }
}
