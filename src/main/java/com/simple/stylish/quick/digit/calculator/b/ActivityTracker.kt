/*
 * Relays activity resume and pause events to a list of listeners; the other lifecycle callbacks
 * are empty, and events arrive only while this is registered with the Application.
 */
package com.simple.stylish.quick.digit.calculator.b

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Passes each activity's resume and pause on to the listeners.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Listeners are called in the order they were added, and one added twice is called twice;
     * remove drops only its first entry.
     */
    private val listeners = ArrayList<ActivityListener>()

    fun addListener(listener: ActivityListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ActivityListener) {
        listeners.remove(listener)
    }

    override fun onActivityResumed(activity: Activity) {
        // Walks a copy of the list, so a listener may add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (listener in ArrayList(listeners)) listener.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        for (listener in ArrayList(listeners)) listener.onActivityPaused(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    interface ActivityListener {
        fun onActivityResumed(activity: Activity)
        fun onActivityPaused(activity: Activity)
    }
}
