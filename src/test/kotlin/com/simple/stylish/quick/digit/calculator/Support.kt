/*
 * Shared helpers for the Robolectric tests. They start MainActivity, run the paused main looper,
 * click views, read texts, and collect the usage events and started intents. Clicks and several
 * assertions depend on idle() letting looper time pass.
 */
package com.simple.stylish.quick.digit.calculator

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.simple.stylish.quick.digit.calculator.activity.MainActivity
import com.simple.stylish.quick.digit.calculator.cn.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication() as CApplication

/**
 * Moves the main looper's clock forward by millis and runs every task that falls due; 0 runs only
 * what is due now.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * setup() takes the activity through create, start, resume and visible; a null intent gives the
 * default launch.
 */
fun startMain(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

val MainActivity.content get() = supportFragmentManager.findFragmentById(R.id.main_content)

fun MainActivity.click(vararg ids: Int) {
    for (id in ids) findViewById<View>(id).performClick()
    // A single 1000 ms idle after all the clicks, not after each one.
    idle(1000)
}

fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun events() = ShadowLog.getLogsForTag("UsageRecorder").map { it.msg }

/**
 * Pops the next started intent from the application's queue, so each call uses one up; it gives
 * null when none is left.
 */
fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
