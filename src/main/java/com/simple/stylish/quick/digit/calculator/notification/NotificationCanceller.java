/*
 * Keeps one process-wide holder that posts a notification under a fixed id and later removes it.
 * post() stores the system NotificationManager it fetched, and cancel() reuses that stored
 * manager, so cancel() only has an effect after post() has run in the same process.
 */
package com.simple.stylish.quick.digit.calculator.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.simple.stylish.quick.digit.calculator.cn.R;

public class NotificationCanceller {

    private NotificationManager notificationManager;

    /**
     * Marked volatile so the double-checked creation in getInstance() hands other threads a fully
     * built object.
     */
    private static volatile NotificationCanceller instance;

    public static NotificationCanceller getInstance() {
        if (instance == null) {
            synchronized (NotificationCanceller.class) {
                if (instance == null) {
                    instance = new NotificationCanceller();
                }
            }
        }
        return instance;
    }

    /**
     * Posts the notification as id 1000 on its own channel, and keeps the manager for cancel().
     */
    public void post(Context context, Notification notification) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O); on older systems notify() is called
        // without creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(notification.getChannelId(),
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        notificationManager.notify(1000, notification);
    }

    public void cancel() {
       // The manager stays null until the first post(), so calling cancel() before then does
       // nothing.
       if (notificationManager != null) {
            notificationManager.cancel(1000);
        }
    }
}
