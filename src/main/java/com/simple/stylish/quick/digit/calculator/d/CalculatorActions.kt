package com.simple.stylish.quick.digit.calculator.d

/**
 * What the general calculator's keys do.
 */
interface CalculatorActions {
    fun onEquals()
    fun onInput(text: String)
    fun onClear()
    fun onDelete()
}
