/*
 * Wires the calculator keypad views to a CalculatorActions receiver and handles the non-arithmetic
 * keys itself. The constructor maps each button id to a KeyButton holding its view and, for input
 * keys, the string to enter, then registers this listener on each mapped view. onClick looks up
 * the pressed id: input keys forward their string to onInput, equals, backspace and clear call the
 * matching action, and the skin key opens SkinListActivity. Two persisted preference values drive
 * one-off UI: a flag that shows a red marker until the skin key is used, and an equals-press
 * counter read by maybeShowRating.
 */
package com.simple.stylish.quick.digit.calculator.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.common.lib.prefs.PreferenceStore
import com.simple.stylish.quick.digit.calculator.activity.SkinListActivity
import com.simple.stylish.quick.digit.calculator.cn.R
import com.simple.stylish.quick.digit.calculator.d.CalculatorActions
import com.simple.stylish.quick.digit.calculator.e.KeyButton
import com.simple.stylish.quick.digit.calculator.f.FeatureLauncher

/**
 * view is used only while building the map; if it is null, each KeyButton gets a null view and no
 * click listener is set.
 */
class CalculatorKeypadListener(view: View?, private val actions: CalculatorActions?) : View.OnClickListener {

    /**
     * Keyed by view id, so onClick can find the string of the pressed key from view.id alone.
     */
    private val keyButtons = HashMap<Int, KeyButton>()
    private var redPoint: ImageView? = null


    init {
        keyButtons[R.id.button_0] = KeyButton(R.id.button_0, view?.findViewById(R.id.button_0), "0")
        keyButtons[R.id.button_1] = KeyButton(R.id.button_1, view?.findViewById(R.id.button_1), "1")
        keyButtons[R.id.button_2] = KeyButton(R.id.button_2, view?.findViewById(R.id.button_2), "2")
        keyButtons[R.id.button_3] = KeyButton(R.id.button_3, view?.findViewById(R.id.button_3), "3")
        keyButtons[R.id.button_4] = KeyButton(R.id.button_4, view?.findViewById(R.id.button_4), "4")
        keyButtons[R.id.button_5] = KeyButton(R.id.button_5, view?.findViewById(R.id.button_5), "5")
        keyButtons[R.id.button_6] = KeyButton(R.id.button_6, view?.findViewById(R.id.button_6), "6")
        keyButtons[R.id.button_7] = KeyButton(R.id.button_7, view?.findViewById(R.id.button_7), "7")
        keyButtons[R.id.button_8] = KeyButton(R.id.button_8, view?.findViewById(R.id.button_8), "8")
        keyButtons[R.id.button_9] = KeyButton(R.id.button_9, view?.findViewById(R.id.button_9), "9")

        keyButtons[R.id.button_percent] = KeyButton(R.id.button_percent, view?.findViewById(R.id.button_percent), "%")
        keyButtons[R.id.button_point] = KeyButton(R.id.button_point, view?.findViewById(R.id.button_point), ".")
        keyButtons[R.id.button_plus] = KeyButton(R.id.button_plus, view?.findViewById(R.id.button_plus), "+")
        // Divide and multiply enter the ÷ and × signs, so these characters, not / or *, are what
        // CalculatorLogic receives through onInput.
        keyButtons[R.id.button_divide] = KeyButton(R.id.button_divide, view?.findViewById(R.id.button_divide), "\u00f7")
        keyButtons[R.id.button_multiply] = KeyButton(R.id.button_multiply, view?.findViewById(R.id.button_multiply), "\u00d7")
        keyButtons[R.id.button_minus] = KeyButton(R.id.button_minus, view?.findViewById(R.id.button_minus), "-")

        // Control keys carry no value; onClick handles them by id instead.
        keyButtons[R.id.button_skin] = KeyButton(R.id.button_skin, view?.findViewById(R.id.button_skin))
        keyButtons[R.id.button_backspace] = KeyButton(R.id.button_backspace, view?.findViewById(R.id.button_backspace))
        keyButtons[R.id.button_clear] = KeyButton(R.id.button_clear, view?.findViewById(R.id.button_clear))
        keyButtons[R.id.button_equal] = KeyButton(R.id.button_equal, view?.findViewById(R.id.button_equal))

        for (keyButton in keyButtons.values) {
            keyButton.imageView?.setOnClickListener(this)
        }

        // The flag defaults to true, so on first run the marker shows until hideRedPoint stores
        // false.
        if (PreferenceStore.getInstance().get("first_add_lover", true)) {
            redPoint = view?.findViewById(R.id.red_point)
            redPoint?.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View?) {
        // With no actions receiver every click is ignored, the skin key included.
        val actions = actions ?: return
        if (view == null) return
        when (view.id) {
            R.id.button_0, R.id.button_1, R.id.button_2,
            R.id.button_3, R.id.button_4, R.id.button_5,
            R.id.button_6, R.id.button_7, R.id.button_8,
            R.id.button_9, R.id.button_point, R.id.button_percent,
            R.id.button_plus, R.id.button_divide, R.id.button_multiply,
            R.id.button_minus -> {
                if(keyButtons.containsKey(view.id)) {
                    keyButtons[view.id]?.let { keyButton ->
                            actions.onInput(keyButton.value)
                    }
                }
            }

            R.id.button_equal -> {
                actions.onEquals()

                // The counter advances on every equals press, whether or not onEquals actually
                // evaluated anything.
                maybeShowRating(view.context)
            }

            R.id.button_skin -> {
                hideRedPoint()

                // The request code 3 is returned with the activity result to the Activity that
                // started SkinListActivity.
                val intent = Intent(view.context, SkinListActivity::class.java)
                (view.context as Activity).startActivityForResult(intent, 3)
            }

            R.id.button_backspace -> {
                actions.onDelete()
            }

            R.id.button_clear -> {
                actions.onClear()
            }
        }
    }

    /**
     * Storing false keeps the marker hidden on later launches, since init shows it only while the
     * flag is true.
     */
    fun hideRedPoint() {
        redPoint?.visibility = View.GONE
        PreferenceStore.getInstance().put("first_add_lover", false)
    }

    // Counts equals presses up to 4 and launches the feature once, on the third press
    fun maybeShowRating(context: Context) {
        // Once the stored count reaches 4, this block is skipped and nothing more is written. For
        // example, a stored 2 becomes 3, FeatureLauncher runs, and then 3 is saved.
        var equalClickTimes = PreferenceStore.getInstance().get("equal_click_times", 0)
        if (equalClickTimes < 4) {
            equalClickTimes++

            when (equalClickTimes) {
                3 -> {
                    FeatureLauncher.launch(context)
                }
            }

            // The count is written after the launch call, so an exception thrown by launch would
            // leave the stored count unchanged.
            PreferenceStore.getInstance().put("equal_click_times", equalClickTimes)
        }
    }


}
