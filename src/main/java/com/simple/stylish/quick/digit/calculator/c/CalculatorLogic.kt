package com.simple.stylish.quick.digit.calculator.c

import java.math.BigDecimal
import java.math.MathContext

/**
 * The calculator's engine. An expression is numbers joined by the operators + - × ÷, × and ÷ taken
 * first; only the first number may start with -, a number holds one point at most and may end with
 * %, which divides it by 100.
 */
object CalculatorLogic {

    fun errorText() = "Error"

    fun isOperator(text: String) = text.length == 1 && text in "+-×÷"

    /**
     * The display after one more key: an operator replaces a trailing operator and needs a number
     * before it, except -; a second point in a number is ignored; % follows a number, and only an
     * operator follows %.
     */
    fun appendInput(current: CharSequence, input: String): String {
        val text = current.toString()
        val last = text.takeLast(1)
        val number = text.substring(text.indexOfLast { isOperator(it.toString()) } + 1)
        return when {
            isOperator(input) && isOperator(last) -> if (text.length == 1) text else text.dropLast(1) + input
            isOperator(input) -> if (text.isEmpty() && input != "-") text else text + input
            last == "%" -> text
            input == "%" -> if (number.isEmpty()) text else text + input
            input == "." && "." in number -> text
            input == "." && number.isEmpty() -> text + "0."
            else -> text + input
        }
    }

    fun isCompleteExpression(text: String) = text.isNotEmpty() && !isOperator(text.takeLast(1))

    /**
     * The value of a complete expression, errorText() on a division by zero, null while it is
     * incomplete.
     */
    fun format(text: String): String? {
        if (!isCompleteExpression(text)) return null
        return evaluate(text)?.let { formatNumber(it) } ?: errorText()
    }

    /**
     * As format, on the expression without its trailing operator: the preview after a delete.
     */
    fun formatAlt(text: String) = format(text.trimEnd { isOperator(it.toString()) })

    /**
     * Twelve significant digits at most, and no trailing zeros.
     */
    fun formatNumber(value: BigDecimal): String = value.round(MathContext(12)).stripTrailingZeros().toPlainString()

    private fun evaluate(text: String): BigDecimal? {
        val numbers = ArrayList<BigDecimal>()
        val operators = ArrayList<Char>()
        var start = 0
        for (i in 1 until text.length) {
            if (isOperator(text[i].toString())) {
                numbers.add(number(text.substring(start, i)))
                operators.add(text[i])
                start = i + 1
            }
        }
        numbers.add(number(text.substring(start)))
        var i = 0
        while (i < operators.size) {
            val operator = operators[i]
            if (operator == '×' || operator == '÷') {
                val right = numbers.removeAt(i + 1)
                if (operator == '÷' && right.signum() == 0) return null
                numbers[i] = if (operator == '×') numbers[i].multiply(right) else numbers[i].divide(right, MathContext.DECIMAL64)
                operators.removeAt(i)
            } else {
                i++
            }
        }
        var result = numbers[0]
        for (j in operators.indices) {
            result = if (operators[j] == '+') result.add(numbers[j + 1]) else result.subtract(numbers[j + 1])
        }
        return result
    }

    private fun number(text: String) =
            if (text.endsWith("%")) BigDecimal(text.dropLast(1)).movePointLeft(2) else BigDecimal(text)
}
