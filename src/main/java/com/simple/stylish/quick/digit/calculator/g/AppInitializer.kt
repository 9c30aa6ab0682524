/*
 * Builds one notification with three action buttons and a delete intent, each a broadcast to
 * NotificationReceiver, and hands it to NotificationCanceller to post. All four share request code
 * 0, so the receiver can tell them apart only by the action string.
 */
package com.simple.stylish.quick.digit.calculator.g

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.app.NotificationCompat
import com.cootek.business.bbase
import com.simple.stylish.quick.digit.calculator.cn.R
import com.simple.stylish.quick.digit.calculator.notification.NotificationCanceller
import com.simple.stylish.quick.digit.calculator.notification.NotificationReceiver

/**
 * Posts the calculator notification: the BMI, general and unit actions open those screens through
 * NotificationReceiver, and clearing it reports the clear action.
 */
object AppInitializer {

    fun initialize() {
        val context = bbase.app()
        // On Android 8 and later the channel "calculator" must already exist, or the notification
        // is not shown.
        val notification = NotificationCompat.Builder(context, "calculator")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .addAction(0, context.getString(R.string.health_calculator), broadcast(context, "action_bmi"))
                .addAction(0, context.getString(R.string.calculator), broadcast(context, "action_general"))
                .addAction(0, context.getString(R.string.unit_converter), broadcast(context, "action_unit"))
                .setDeleteIntent(broadcast(context, "action_clear"))
                .build()
        NotificationCanceller.getInstance().post(context, notification)
    }

    private fun broadcast(context: Context, action: String): PendingIntent {
        // The explicit class means only NotificationReceiver gets the broadcast; the action is the
        // package prefix plus the given suffix.
        val intent = Intent("com.simple.stylish.quick.digit.calculator.$action")
        intent.setClass(context, NotificationReceiver::class.java)
        // The intents differ in their action, so the four PendingIntents stay distinct despite the
        // same request code. Android 12 and later require a mutability flag.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
