package com.simple.stylish.quick.digit.calculator.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText

/**
 * The calculator's display: the cursor stays at the end, and long text gets smaller.
 */
class DisplayEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    fun refreshDisplay() {
        setSelection(length())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (length() > 10) 32f else 48f)
    }

    /**
     * Shows the text as the result of equals.
     */
    fun setAsResult() = refreshDisplay()
}
