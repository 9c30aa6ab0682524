/*
 * Unit-tests CalculatorLogic without Android: evaluating expression strings, and the rules for
 * adding one key to the input.
 */
package com.simple.stylish.quick.digit.calculator

import com.simple.stylish.quick.digit.calculator.c.CalculatorLogic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CalculatorLogicTest {

    /**
     * Feeds each character of keys through appendInput, starting from the empty string, so each
     * key sees the text built so far; "1+×" goes "1", "1+", then "1×".
     */
    private fun type(keys: String) = keys.fold("") { text, key -> CalculatorLogic.appendInput(text, key.toString()) }

    @Test
    fun evaluatesWithPrecedencePercentAndDivisionByZero() {
        assertEquals("14", CalculatorLogic.format("2+3×4"))
        assertEquals("2", CalculatorLogic.format("8÷2-2"))
        assertEquals("-1", CalculatorLogic.format("-3+2"))
        // The percent turns 50 into 0.5, so 0.5 + 1 gives 1.5.
        assertEquals("1.5", CalculatorLogic.format("50%+1"))
        assertEquals("0.333333333333", CalculatorLogic.format("1÷3"))
        assertEquals(CalculatorLogic.errorText(), CalculatorLogic.format("7÷0"))
        // A trailing operator leaves the expression incomplete, so format gives null, while
        // formatAlt ignores the operator.
        assertNull(CalculatorLogic.format("7÷"))
        assertEquals("12", CalculatorLogic.formatAlt("12+"))
    }

    @Test
    fun inputRules() {
        assertEquals("", type("+"))
        assertEquals("-", type("-"))
        assertEquals("1×", type("1+×"))
        assertEquals("1.5", type("1..5"))
        assertEquals("2+0.5", type("2+.5"))
        assertEquals("", type("%"))
        assertEquals("5%+", type("5%5+"))
    }
}
