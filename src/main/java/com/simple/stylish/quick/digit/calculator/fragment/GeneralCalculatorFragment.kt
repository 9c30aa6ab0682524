/*
 * Inflates the general calculator layout and passes its display and preview views to a widget
 * CalculatorController. That controller and the whole view then go to CalculatorKeypadListener,
 * which connects them to the keys.
 */
package com.simple.stylish.quick.digit.calculator.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.simple.stylish.quick.digit.calculator.cn.R
import com.simple.stylish.quick.digit.calculator.widget.CalculatorController
import com.simple.stylish.quick.digit.calculator.widget.CalculatorKeypadListener

/**
 * The general calculator: the display, the preview and the keypad.
 */
class GeneralCalculatorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_general, container, false)
        // The fragment keeps no reference to the listener or the controller; both live only
        // through whatever the listener attaches to the view.
        CalculatorKeypadListener(view, CalculatorController(view.findViewById(R.id.display), view.findViewById(R.id.preview)))
        return view
    }

    companion object {
        fun newInstance() = GeneralCalculatorFragment()
    }
}
