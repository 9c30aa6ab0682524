/*
 * Drives the general calculator through its on-screen keys, with a fresh MainActivity for each
 * test. It checks the display and preview texts and the red dot on the skin key. It also covers
 * the round trip through the skin picker and when the store page opens.
 */
package com.simple.stylish.quick.digit.calculator

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.simple.stylish.quick.digit.calculator.activity.SkinListActivity
import com.simple.stylish.quick.digit.calculator.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import skin.support.b

@RunWith(RobolectricTestRunner::class)
class GeneralCalculatorTest {

    private val main = startMain().get()
    /**
     * The store page address the app is expected to open, built from the package name.
     */
    private val store = "market://details?id=" + app.packageName

    /**
     * Joins the display and preview texts so one assertion covers both; an empty text leaves its
     * side of " | " blank.
     */
    private fun screen() = main.text(R.id.display) + " | " + main.text(R.id.preview)

    @Test
    fun typesWithAPreviewAndEqualsShowsTheResult() {
        main.click(R.id.button_1, R.id.button_2, R.id.button_plus, R.id.button_3, R.id.button_multiply, R.id.button_4)
        // The preview already applies precedence: 12+3×4 = 12+12 = 24.
        assertEquals("12+3×4 | 24", screen())
        main.click(R.id.button_equal)
        // Equals moves the result into the display and empties the preview.
        assertEquals("24 | ", screen())
    }

    @Test
    fun afterAResultAnOperatorContinuesAndADigitStartsAnew() {
        // After a result, an operator continues from it, so the display reads "6+".
        main.click(R.id.button_6, R.id.button_equal, R.id.button_plus)
        assertEquals("6+", main.text(R.id.display))
        // Here 6+1 gives 7, and the 5 typed after equals replaces it rather than appending.
        main.click(R.id.button_1, R.id.button_equal, R.id.button_5)
        assertEquals("5", main.text(R.id.display))
    }

    @Test
    fun divisionByZeroShowsTheErrorAndEqualsKeepsIt() {
        main.click(R.id.button_7, R.id.button_divide, R.id.button_0, R.id.button_equal)
        // After equals on 7÷0, the display keeps the expression and the preview shows the error
        // text.
        assertEquals("7÷0 | Error", screen())
    }

    @Test
    fun percentPointAndOperatorRules() {
        // An operator on empty input is refused.
        main.click(R.id.button_plus)
        assertEquals("", main.text(R.id.display))
        main.click(R.id.button_5, R.id.button_0, R.id.button_percent, R.id.button_plus, R.id.button_multiply,
                R.id.button_1, R.id.button_point, R.id.button_point, R.id.button_5)
        // The × replaces the +, and the second point is refused, so the keys give 50%×1.5 =
        // 0.5×1.5 = 0.75.
        assertEquals("50%×1.5 | 0.75", screen())
    }

    @Test
    fun backspaceAndClear() {
        main.click(R.id.button_1, R.id.button_2, R.id.button_plus, R.id.button_3, R.id.button_backspace)
        // With the trailing operator ignored, the preview of "12+" is 12.
        assertEquals("12+ | 12", screen())
        main.click(R.id.button_clear)
        assertEquals(" | ", screen())
        main.click(R.id.button_9, R.id.button_equal, R.id.button_backspace)
        // Backspace on the one-digit result 9 leaves both texts empty.
        assertEquals(" | ", screen())
    }

    @Test
    fun redDotShowsUntilTheSkinKeyIsPressed() {
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.red_point).visibility)
        main.click(R.id.button_skin)
        assertEquals(View.GONE, main.findViewById<View>(R.id.red_point).visibility)
        // A second MainActivity also hides the dot, so the pressed state outlives the activity.
        assertEquals(View.GONE, startMain().get().findViewById<View>(R.id.red_point).visibility)
    }

    @Test
    fun pickingASkinKeepsItAndOpensTheStorePage() {
        main.click(R.id.button_skin)
        // The skin key starts an activity for result with request code 3; the test then builds
        // that activity itself from the captured intent.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(3, request.requestCode)
        val skins = Robolectric.buildActivity(SkinListActivity::class.java, request.intent).setup().get()
        val list = skins.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Clicking position 1 of the picker's list is expected to choose the skin named night,
        // save it through the skin manager and finish with RESULT_OK.
        list.performItemClick(null, 1, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(skins).resultCode)
        assertEquals("night", b.a(app).skinName)
        // Robolectric does not deliver the result by itself, so it is handed to main, which is
        // expected to open the store page in reply.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals(store, nextStarted()!!.dataString)
    }

    @Test
    fun theThirdEqualsOpensTheStorePageOnce() {
        // Two presses of equals on empty input open nothing.
        main.click(R.id.button_equal, R.id.button_equal)
        assertNull(nextStarted())
        main.click(R.id.button_equal)
        // The third press opens the store page, and the next two do not open it again.
        assertEquals(store, nextStarted()!!.dataString)
        main.click(R.id.button_equal, R.id.button_equal)
        assertNull(nextStarted())
    }
}
