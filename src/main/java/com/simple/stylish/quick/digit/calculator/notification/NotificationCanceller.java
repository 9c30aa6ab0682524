package com.simple.stylish.quick.digit.calculator.notification;

import android.app.NotificationManager;

public class NotificationCanceller {

    private NotificationManager notificationManager;

    private static volatile NotificationCanceller instance;

    /**
     * Lazily created singleton. The volatile field and the second null check inside the lock keep
     * two threads from each creating an instance.
     */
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
     * Cancels notification id 1000, and does nothing while the manager field is null.
     */
    public void cancel() {
       if (notificationManager != null) {
            notificationManager.cancel(1000);
        }
    }
}
