package com.simple.stylish.quick.digit.calculator.d

import com.simple.stylish.quick.digit.calculator.e.KeyButton

/**
 * What the second keypad's keys do: digits, backspace, equals, and the other keys, each passed on.
 */
interface CalculatorController {
    fun onInput(text: String)
    fun onBackspace()
    fun onEqual()
    fun onFunctionKey(key: KeyButton)
}
