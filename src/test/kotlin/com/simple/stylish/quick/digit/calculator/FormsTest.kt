/*
 * Tests the form screens (tip, discount, BMI, date difference and love score) through the views of
 * a real MainActivity. Each case opens the screen from its drawer item, fills the inputs, presses
 * calculate and reads the result text.
 */
package com.simple.stylish.quick.digit.calculator

import android.widget.EditText
import com.simple.stylish.quick.digit.calculator.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormsTest {

    private val main = startMain().get()

    /**
     * Values fill input_1, input_2 and input_3 in order, and zip stops at the shorter list, so two
     * values leave input_3 untouched; each click call idles the looper 1000 ms afterwards.
     */
    private fun compute(item: Int, vararg values: String): String {
        main.click(item)
        listOf(R.id.input_1, R.id.input_2, R.id.input_3).zip(values).forEach { (id, value) ->
            main.findViewById<EditText>(id).setText(value)
        }
        main.click(R.id.calculate)
        return main.text(R.id.result)
    }

    @Test
    fun tips() {
        // 15% of 100 is 15, the total is 115, and 115 split between 2 people is 57.5.
        assertEquals("Tip 15\nTotal 115\nEach person 57.5", compute(R.id.tip_calculator, "100", "15", "2"))
        assertEquals("Error", compute(R.id.tip_calculator, "100", "", "2"))
    }

    @Test
    fun discount() {
        assertEquals("To pay 60\nSaved 20", compute(R.id.discount_calculator, "80", "25"))
        assertEquals("Error", compute(R.id.discount_calculator, "80", "x"))
    }

    @Test
    fun bmi() {
        // 70 ÷ 1.75² ≈ 22.86, shown as 22.9; in the next case 80 ÷ 1.6² = 31.25 gives 31.2.
        assertEquals("BMI 22.9 normal", compute(R.id.health_calculator, "175", "70"))
        assertEquals("BMI 31.2 obese", compute(R.id.health_calculator, "160", "80"))
        assertEquals("Error", compute(R.id.health_calculator, "", "70"))
    }

    @Test
    fun daysBetweenDates() {
        // January (31) plus February 2024 (29, a leap year) is 60 days; the later date comes first
        // here, so the order of the inputs does not matter.
        assertEquals("60 days", compute(R.id.calendar_calculator, "2024-03-01", "2024-01-01"))
        assertEquals("Error", compute(R.id.calendar_calculator, "2024-02-30", "2024-03-01"))
    }

    @Test
    fun love() {
        val score = compute(R.id.love_calculator, "Ann", "Bob")
        // The score must not depend on the order or the case of the names.
        assertEquals(score, compute(R.id.love_calculator, "bob", "ANN"))
        assertTrue(score.removeSuffix("%").toInt() in 0..100)
        assertEquals("Error", compute(R.id.love_calculator, "Ann", ""))
    }
}
