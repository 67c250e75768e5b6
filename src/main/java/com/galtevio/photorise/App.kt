package com.galtevio.photorise

import android.app.Application
import android.content.Context

/**
 * Hands the app context to the utils that are called without one (SPManager, PermissionUtils,
 * CommonUtils).
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        lateinit var context: Context
    }
}
