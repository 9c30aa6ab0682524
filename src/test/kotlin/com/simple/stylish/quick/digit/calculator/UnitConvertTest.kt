/*
 * Tests the unit converter, opened from the drawer in a fresh MainActivity, whose calculator keys
 * build the amount. The spinners pick the units, and equals converts the amount into the result.
 */
package com.simple.stylish.quick.digit.calculator

import android.widget.Spinner
import com.simple.stylish.quick.digit.calculator.cn.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnitConvertTest {

    /**
     * The converter is opened once as each test starts.
     */
    private val main = startMain().get().apply { click(R.id.unit_converter) }

    private fun screen() = main.text(R.id.amount) + " | " + main.text(R.id.result)

    @Test
    fun convertsTheAmountFromOneUnitToAnother() {
        main.findViewById<Spinner>(R.id.unit_from).setSelection(2)
        main.findViewById<Spinner>(R.id.unit_to).setSelection(3)
        main.click(R.id.button_1, R.id.button_5, R.id.button_0, R.id.button_0, R.id.button_equal)
        // The unit at index 3 is 1000 times the one at index 2, so 1500 becomes 1.5.
        assertEquals("1500 | 1.5", screen())
        main.findViewById<Spinner>(R.id.unit_from).setSelection(4)
        main.findViewById<Spinner>(R.id.unit_to).setSelection(1)
        main.click(R.id.button_clear, R.id.button_1, R.id.button_point, R.id.button_5, R.id.button_equal)
        // From index 4 to index 1 the factor is 2.54, so 1.5 becomes 3.81.
        assertEquals("1.5 | 3.81", screen())
    }

    @Test
    fun theKeysEditTheAmountAsAnExpression() {
        main.click(R.id.button_1, R.id.button_2, R.id.button_backspace, R.id.button_equal)
        // Backspace drops the 2, and equals converts 1 with the same unit on both sides.
        assertEquals("1 | 1", screen())
        main.click(R.id.button_multiply, R.id.button_3, R.id.button_percent, R.id.button_equal)
        // The amount is worked out as an expression first: 1×3% = 0.03.
        assertEquals("1×3% | 0.03", screen())
        main.click(R.id.button_clear, R.id.button_equal)
        // Clear and then equals leave both texts empty.
        assertEquals(" | ", screen())
        main.click(R.id.button_skin)
        // The skin key on this screen also asks for a result with request code 3.
        assertEquals(3, shadowOf(main).nextStartedActivityForResult.requestCode)
    }
}
