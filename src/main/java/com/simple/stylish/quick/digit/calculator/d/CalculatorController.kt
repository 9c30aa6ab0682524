package com.simple.stylish.quick.digit.calculator.d

/**
 * What the second keypad's keys do: digits, backspace, equals, and the other keys alike.
 */
interface CalculatorController {
    fun onInput(text: String)
    fun onBackspace()
    fun onEqual()
    fun onFunctionKey()
}
