/*
 * Turns keypad actions into edits of two text fields. The display holds the expression being
 * typed, and the expression field shows a formatted preview from CalculatorLogic after each
 * change. onInput appends through CalculatorLogic and refreshes the preview; onDelete trims one
 * character and refreshes with the alternate formatter; onEquals replaces the display with the
 * formatted result and empties the preview. The resultShown flag is set only by onEquals. It tells
 * the next onInput or onDelete that the display holds a finished result, so typing a digit starts
 * afresh while an operator continues from it.
 */
package com.simple.stylish.quick.digit.calculator.widget

import android.widget.EditText
import com.common.lib.EventReporter
import com.simple.stylish.quick.digit.calculator.c.CalculatorLogic
import com.simple.stylish.quick.digit.calculator.d.CalculatorActions
import com.simple.stylish.quick.digit.calculator.view.DisplayEditText

/**
 * Either field may be null; the edits aimed at a missing field are then skipped.
 */
class CalculatorController(private val displayText: DisplayEditText?, private val expressionText: EditText?) : CalculatorActions {
    private var resultListener: ResultListener? = null
    private var resultShown = false

    init {
        displayText?.text?.clear()
        expressionText?.text?.clear()

        displayText?.isLongClickable = false
        expressionText?.isLongClickable = false
    }

    /**
     * The listener gets the display text as it stands before formatting, and it is called even
     * when nothing is then evaluated.
     */
    override fun onEquals() {
        resultListener?.onResult(displayText?.text?.toString())

        EventReporter.report("/APP/CALCULATOR_KEYBOARD_CLICK", "equal")

        // While a result is already shown, pressing equals again does only the listener call and
        // the event report; an error text in the preview also stops evaluation.
        if (!resultShown) {
            if (expressionText?.text.toString() == CalculatorLogic.errorText()) {
                return
            }

            displayText?.let { displayText ->
                if (displayText.text.isNotEmpty()) {
                    // An incomplete expression is left untouched and resultShown stays false.
                    if (CalculatorLogic.isCompleteExpression(displayText.text.toString())) {
                        CalculatorLogic.format(displayText.text.toString())?.let {
                            // If format returns null, the display keeps its raw text but is still
                            // marked as a result.
                            displayText.text.replace(0, displayText.length(), it)
                        }

                        displayText.setAsResult()

                        expressionText?.text?.clear()
                        resultShown = true
                    }
                }
            }
        }
    }

    override fun onInput(text: String) {
        when (text) {
            "%" -> EventReporter.report("/APP/CALCULATOR_KEYBOARD_CLICK", "percent")
        }

        displayText?.let { displayText ->

            if (resultShown) {
                // For example, after a result of 12, pressing 5 clears the display so it reads 5,
                // while pressing + or % keeps 12 and hands it to appendInput.
                if (!CalculatorLogic.isOperator(text) && text != "%") {
                    displayText.text.clear()
                }
                resultShown = false
            }

            displayText.setText(CalculatorLogic.appendInput(displayText.text, text))
            displayText.refreshDisplay()

            updatePreview(displayText.text.toString())
        }
    }

    override fun onClear() {
        EventReporter.report("/APP/CALCULATOR_KEYBOARD_CLICK", "clear")

        displayText?.text?.clear()
        expressionText?.text?.clear()
    }

    override fun onDelete() {
        EventReporter.report("/APP/CALCULATOR_KEYBOARD_CLICK", "delete")

        displayText?.let { displayText ->
            if (resultShown) {
                displayText.text.clear()
                resultShown = false
            }

            if (displayText.text.isNotEmpty()) {
                // Removing the last remaining character also empties the preview instead of
                // reformatting it.
                if (displayText.text.length == 1) {
                    displayText.text.clear()

                    expressionText?.text?.clear()

                } else {
                    // For example, "12+3" becomes "12+", and the preview is rebuilt from "12+"
                    // with formatAlt.
                    displayText.setText(displayText.text.subSequence(0, displayText.text.length - 1))
                    displayText.refreshDisplay()

                    updateAltPreview(displayText.text.toString())
                }
            }
        }
    }

    /**
     * Called from onInput. A null result from format leaves the previous preview in place, and the
     * cursor is moved to the start of the preview.
     */
    private fun updatePreview(text: String) {
        CalculatorLogic.format(text)?.let {
            if (expressionText != null) {
                expressionText.text.replace(0, expressionText.text.length, it)
                expressionText.setSelection(0)
            }
        }

    }

    /**
     * Same as updatePreview but uses CalculatorLogic.formatAlt; only onDelete calls it.
     */
    private fun updateAltPreview(text: String) {
        CalculatorLogic.formatAlt(text)?.let {
            if (expressionText != null) {
                expressionText.text.replace(0, expressionText.text.length, it)
                expressionText.setSelection(0)
            }
        }

    }

    fun setResultListener(listener: ResultListener?) {
        resultListener = listener
    }

    interface ResultListener {
        fun onResult(text: String?)
    }
}
