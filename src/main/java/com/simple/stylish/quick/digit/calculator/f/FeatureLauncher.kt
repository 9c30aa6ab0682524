/*
 * Opens this app's store page through a market: uri, and only logs when no installed app can
 * handle it.
 */
package com.simple.stylish.quick.digit.calculator.f

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.simple.stylish.quick.digit.calculator.h.AppLogger

/**
 * The rating step: opens the app's page in the store.
 */
object FeatureLauncher {

    fun launch(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        // NEW_TASK is needed when the context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.debug("FeatureLauncher", "no store app: $e")
        }
    }
}
