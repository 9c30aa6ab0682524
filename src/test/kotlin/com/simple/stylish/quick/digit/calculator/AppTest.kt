package com.simple.stylish.quick.digit.calculator

import com.cootek.business.bbase
import com.simple.stylish.quick.digit.calculator.activity.SplashActivity
import com.simple.stylish.quick.digit.calculator.fragment.ExitProgressFragment
import com.simple.stylish.quick.digit.calculator.fragment.GeneralCalculatorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startsFromTheLauncherIntoMainActivity() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertTrue(splash.isFinishing)
        val main = startMain(shadowOf(splash).nextStartedActivity).get()
        // Runs the work already posted to the main looper before the fragment is read.
        idle()
        assertTrue(main.content is GeneralCalculatorFragment)
        assertTrue(bbase.material().resume().enabled)
        assertEquals(SplashActivity::class.java, bbase.hades().getYwLauncher()!!.getLauncherActivity())
        assertTrue(bbase.material().exit().getExitFragment(bbase.account().material.exit) is ExitProgressFragment)
    }
}
