/*
 * Keys from CalculatorKeypadListener2 come back through the CalculatorController callbacks. Typing
 * edits the amount under CalculatorLogic's rules. Equals evaluates the amount, multiplies it by
 * the from unit's metres and divides by the to unit's metres. Both spinners use
 * R.array.length_units, whose positions have to line up with METRES. The skin list is started from
 * the activity with request code 3, so its result goes to the activity.
 */
package com.simple.stylish.quick.digit.calculator.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.simple.stylish.quick.digit.calculator.activity.SkinListActivity
import com.simple.stylish.quick.digit.calculator.c.CalculatorLogic
import com.simple.stylish.quick.digit.calculator.cn.R
import com.simple.stylish.quick.digit.calculator.d.CalculatorController
import com.simple.stylish.quick.digit.calculator.e.KeyButton
import com.simple.stylish.quick.digit.calculator.widget.CalculatorKeypadListener2
import java.math.BigDecimal
import java.math.MathContext

/**
 * Converts an amount typed on the keypad, a number or an expression, from one unit of length to
 * another. The skin key opens the skin list, as on the calculator.
 */
class UnitConvertFragment : Fragment(), CalculatorController {

    /**
     * These four are set in onCreateView; every controller callback assumes that has already run.
     */
    private lateinit var from: Spinner
    private lateinit var to: Spinner
    private lateinit var amount: TextView
    private lateinit var result: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_unit, container, false)
        from = view.findViewById(R.id.unit_from)
        to = view.findViewById(R.id.unit_to)
        amount = view.findViewById(R.id.amount)
        result = view.findViewById(R.id.result)
        for (spinner in listOf(from, to)) {
            spinner.adapter = ArrayAdapter.createFromResource(inflater.context, R.array.length_units, android.R.layout.simple_spinner_item)
        }
        CalculatorKeypadListener2(view, this)
        return view
    }

    override fun onInput(text: String) {
        amount.text = CalculatorLogic.appendInput(amount.text, text)
    }

    override fun onBackspace() {
        // Removing one character may leave a trailing operator, and equals then does nothing until
        // the expression is complete again.
        amount.text = amount.text.dropLast(1)
    }

    override fun onEqual() {
        // An incomplete expression makes format return null, so equals is ignored.
        val value = CalculatorLogic.format(amount.text.toString()) ?: return
        // A value that is not a number, such as the error text after a division by zero, skips
        // conversion and is shown as it is.
        val metres = value.toBigDecimalOrNull()?.multiply(METRES[from.selectedItemPosition])
        // Example: 2 converted from position 3 (1000) to position 7 (1609.344) is 2000 ÷ 1609.344,
        // shown as 1.24274238447.
        result.text = metres?.let { CalculatorLogic.formatNumber(it.divide(METRES[to.selectedItemPosition], MathContext.DECIMAL64)) } ?: value
    }

    override fun onFunctionKey(key: KeyButton) {
        when (key.id) {
            R.id.button_clear -> {
                amount.text = ""
                result.text = ""
            }
            R.id.button_skin -> activity?.startActivityForResult(Intent(activity, SkinListActivity::class.java), 3)
            else -> onInput(key.value)
        }
    }

    /**
     * Building BigDecimal from strings keeps these factors exact, which double literals would not.
     */
    companion object {
        /** Metres in each unit of R.array.length_units. */
        private val METRES = listOf("0.001", "0.01", "1", "1000", "0.0254", "0.3048", "0.9144", "1609.344").map { BigDecimal(it) }

        fun newInstance() = UnitConvertFragment()
    }
}
