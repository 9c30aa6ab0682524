/*
 * Handles broadcasts from the calculator notification's buttons by switching on the intent action.
 * Each of the three shortcut actions removes the notification through the shared
 * NotificationCanceller, collapses the status bar and opens MainActivity with a string naming the
 * shortcut. The clear action only reports an analytics event.
 */
package com.simple.stylish.quick.digit.calculator.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.analytics.event.EventReporter;
import com.simple.stylish.quick.digit.calculator.activity.MainActivity;
import com.simple.stylish.quick.digit.calculator.h.AppLogger;
import com.simple.stylish.quick.digit.calculator.h.CalculatorUtils;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and empty actions are dropped before the switch, since a switch on a null
        // String would throw.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "com.simple.stylish.quick.digit.calculator.action_bmi":
                AppLogger.debug("sjh", "KIND_BMI");
                NotificationCanceller.getInstance().cancel();
                CalculatorUtils.INSTANCE.collapseStatusBar(context);
                startMainActivity(context, "extra_bmi");
                break;
            case "com.simple.stylish.quick.digit.calculator.action_general":
                AppLogger.debug("sjh", "KIND_GENERAL");
                NotificationCanceller.getInstance().cancel();
                CalculatorUtils.INSTANCE.collapseStatusBar(context);
                startMainActivity(context, "extra_general");
                break;
            case "com.simple.stylish.quick.digit.calculator.action_unit":
                AppLogger.debug("sjh", "KIND_UNIT");
                NotificationCanceller.getInstance().cancel();
                CalculatorUtils.INSTANCE.collapseStatusBar(context);
                startMainActivity(context, "extra_unit");
                break;
            // Sent when the notification goes away, so it neither cancels nor opens anything. Any
            // action not listed here also falls through with no effect.
            case "com.simple.stylish.quick.digit.calculator.action_clear":
                AppLogger.debug("sjh", "noti clear");
                EventReporter.report("notification_bar_disappear");
                break;
        }
    }

    public static void startMainActivity(Context context, String type) {
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("from_notification", true);
            intent.putExtra("notification_source", type);
            // Needed because the receiver's context is not an Activity, and starting an activity
            // from such a context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
