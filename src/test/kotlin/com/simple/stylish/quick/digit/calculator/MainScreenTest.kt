/*
 * Checks the MainActivity shell around the calculator screens: drawer navigation and its usage
 * events, the drawer opening on first launch, the privacy link and the ad container. It also
 * covers the skin-coloured status bar, coming back from the background or a recreation, and the
 * delayed exit on back. The controller is kept so a test can pause, resume or recreate the same
 * activity.
 */
package com.simple.stylish.quick.digit.calculator

import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.view.View
import com.simple.stylish.quick.digit.calculator.activity.MainActivity
import com.simple.stylish.quick.digit.calculator.b.ActivityTracker
import com.simple.stylish.quick.digit.calculator.cn.R
import com.simple.stylish.quick.digit.calculator.fragment.AlbumFragment
import com.simple.stylish.quick.digit.calculator.fragment.CalendarCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.DiscountCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.ExitProgressFragment
import com.simple.stylish.quick.digit.calculator.fragment.GeneralCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.HealthCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.LoveCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.TipsCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.UnitConvertFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import skin.support.b

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val controller = startMain()
    private val main = controller.get()

    /** Draws one frame of the drawer's slide, which ends it as click() has let its time pass. */
    private fun drawerOpen(activity: MainActivity): Boolean {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.computeScroll()
        // Runs whatever the drawer posted to the looper before its state is read.
        idle()
        return drawer.isDrawerOpen(GravityCompat.START)
    }

    @Test
    fun eachDrawerItemShowsItsScreenRecordsAndClosesTheDrawer() {
        // mapOf keeps insertion order, so the album comes before the general calculator and the
        // loop ends on the default screen.
        val items = mapOf(R.id.calendar_calculator to CalendarCalculatorFragment::class,
                R.id.unit_converter to UnitConvertFragment::class, R.id.tip_calculator to TipsCalculatorFragment::class,
                R.id.discount_calculator to DiscountCalculatorFragment::class,
                R.id.health_calculator to HealthCalculatorFragment::class, R.id.love_calculator to LoveCalculatorFragment::class,
                R.id.item_album to AlbumFragment::class, R.id.item_calculator to GeneralCalculatorFragment::class)
        for ((item, screen) in items) {
            main.click(item)
            // Each item must swap the fragment in main_content and leave the drawer closed.
            assertTrue(screen.isInstance(main.content))
            assertFalse(drawerOpen(main))
        }
        // One navigation event per click is expected: eight items give exactly eight events from
        // the UsageRecorder log.
        assertEquals(8, events().count { it.startsWith("/APP/NAVIGATION_") })
        // performClick works on a GONE view, so the love calculator entry can be driven above even
        // though it is hidden in the drawer, while the album entry stays visible.
        assertEquals(View.GONE, main.findViewById<View>(R.id.love_calculator).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.item_album).visibility)
    }

    @Test
    fun privacyOpensThePrivacyPolicy() {
        main.click(R.id.privacy)
        // The privacy entry must open the getOther() address of the app's own privacy policy URL.
        assertEquals(app.getPrivacyPolicyURL().getOther(), nextStarted()!!.dataString)
    }

    @Test
    fun theDrawerOpensOnTheFirstLaunchOnlyAndFromTheMenu() {
        // The first MainActivity opens the drawer by itself.
        assertTrue(drawerOpen(main))
        val next = startMain().get()
        // A second one in the same test does not, so the first launch is remembered beyond the
        // activity.
        assertFalse(drawerOpen(next))
        next.click(R.id.nav_menu)
        // The menu key opens the drawer.
        assertTrue(drawerOpen(next))
    }

    @Test
    fun theAdContainerStaysHiddenAndCloseHidesIt() {
        val ad = main.findViewById<View>(R.id.ad_container)
        // The container starts GONE; the close key sets it to INVISIBLE, not GONE.
        assertEquals(View.GONE, ad.visibility)
        main.click(R.id.close)
        assertEquals(View.INVISIBLE, ad.visibility)
    }

    @Test
    fun theStatusBarTakesTheSkinColour() {
        assertEquals(app.getColor(R.color.status_bar), main.window.statusBarColor)
        // loadSkin saves the name and notifies the skin observers, so the activity is expected to
        // recolour the bar in reply without being recreated.
        b.a(app).loadSkin("night")
        assertEquals(app.getColor(R.color.status_bar_night), main.window.statusBarColor)
    }

    @Test
    fun comingBackToTheAppLeavesTheAlbumAndOnlyTheLiveScreenListens() {
        main.click(R.id.item_album)
        // Pausing and resuming while the album is shown is expected to bring back the general
        // calculator.
        controller.pause().resume()
        idle()
        assertTrue(main.content is GeneralCalculatorFragment)
        main.click(R.id.item_album)
        // recreate() gives a new activity on the same controller, and the next pause and resume
        // act on that one.
        val again = controller.recreate().get()
        controller.pause().resume()
        idle()
        assertTrue(again.content is GeneralCalculatorFragment)
        // The tracker's private listeners list is read by reflection; after the recreation only
        // one listener may remain.
        val listeners = ActivityTracker::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        assertEquals(1, (listeners.get(app.getActivityTracker()) as List<*>).size)
    }

    @Test
    fun backShowsTheExitScreenAndFinishesAfterTheDelay() {
        main.onBackPressed()
        idle()
        // Back adds the ExitProgressFragment but does not finish at once.
        assertTrue(main.supportFragmentManager.fragments.any { it is ExitProgressFragment })
        assertFalse(main.isFinishing)
        // The activity finishes only after 3000 ms of looper time.
        idle(3000)
        assertTrue(main.isFinishing)
    }
}
