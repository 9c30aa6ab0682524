/*
 * Tests the notification that starting MainActivity posts under id 1000: its three actions, the
 * usage events they report and the delete intent. Each action starts an activity through the app,
 * and the test hands that intent back to the same activity as a new intent.
 */
package com.simple.stylish.quick.digit.calculator

import android.app.NotificationManager
import android.content.Intent
import com.simple.stylish.quick.digit.calculator.fragment.HealthCalculatorFragment
import com.simple.stylish.quick.digit.calculator.fragment.UnitConvertFragment
import com.simple.stylish.quick.digit.calculator.notification.NotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    private val controller = startMain()
    private val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Read once, as each test starts, before any action can cancel the notification.
     */
    private val notification = manager.getNotification(1000)

    @Test
    fun actionsOpenTheirScreensAndCancelTheNotification() {
        assertEquals(3, notification.actions.size)
        // Sending action 0 must cancel the notification.
        notification.actions[0].actionIntent.send()
        idle()
        assertNull(manager.getNotification(1000))
        // The started intent is delivered as onNewIntent, which should switch the activity to the
        // BMI screen.
        controller.newIntent(nextStarted())
        idle()
        assertTrue(controller.get().content is HealthCalculatorFragment)
        notification.actions[2].actionIntent.send()
        idle()
        controller.newIntent(nextStarted())
        idle()
        assertTrue(controller.get().content is UnitConvertFragment)
        // Exactly these notification events, in this order: one per action sent.
        assertEquals(listOf("notification_bar_click=BMI", "notification_bar_click=unit"),
                events().filter { it.startsWith("notification") })
        // An intent with no action must start nothing.
        NotificationReceiver().onReceive(app, Intent())
        assertNull(nextStarted())
    }

    @Test
    fun clearingTheNotificationReportsIt() {
        notification.deleteIntent.send()
        idle()
        // Swiping the notification away sends its delete intent, which must report the disappear
        // event.
        assertTrue("notification_bar_disappear" in events())
    }
}
