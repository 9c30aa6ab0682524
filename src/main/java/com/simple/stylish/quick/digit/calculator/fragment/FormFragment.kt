package com.simple.stylish.quick.digit.calculator.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.simple.stylish.quick.digit.calculator.c.CalculatorLogic
import com.simple.stylish.quick.digit.calculator.cn.R
import java.math.BigDecimal

/**
 * A calculator screen of up to three fields, a button and the result: the answer of compute, or
 * the error word when a field is empty or invalid.
 */
abstract class FormFragment : Fragment() {

    /** The string array of the fields' hints. */
    protected abstract val fields: Int

    /** The result for the fields' texts; throws when one is invalid. */
    protected abstract fun compute(values: List<String>): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_form, container, false)
        val hints = resources.getStringArray(fields)
        val inputs = listOf(R.id.input_1, R.id.input_2, R.id.input_3).map { view.findViewById<EditText>(it) }
        inputs.forEachIndexed { i, input ->
            if (i < hints.size) input.hint = hints[i] else input.visibility = View.GONE
        }
        val result = view.findViewById<TextView>(R.id.result)
        view.findViewById<View>(R.id.calculate).setOnClickListener {
            result.text = try {
                compute(inputs.take(hints.size).map { it.text.toString().trim() })
            } catch (e: Exception) {
                CalculatorLogic.errorText()
            }
        }
        return view
    }

    protected fun number(value: Double) = CalculatorLogic.formatNumber(BigDecimal.valueOf(value))
}
