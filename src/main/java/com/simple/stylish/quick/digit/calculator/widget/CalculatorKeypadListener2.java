/*
 * Routes taps on the calculator keypad to a CalculatorController. The constructor maps each of
 * twenty view ids (ten digits, six keys with a symbol value and four without) to a KeyButton, and
 * registers this listener on every button image it finds. onClick() then sorts the tapped id into
 * four paths: digits go to onInput with the key's value, backspace goes to onBackspace, equal goes
 * to onEqual, and skin, clear, point, percent and the four operators go to onFunctionKey with the
 * whole KeyButton.
 */
package com.simple.stylish.quick.digit.calculator.widget;

import android.view.View;
import android.widget.ImageView;

import com.simple.stylish.quick.digit.calculator.cn.R;
import com.simple.stylish.quick.digit.calculator.d.CalculatorController;
import com.simple.stylish.quick.digit.calculator.e.KeyButton;

import java.util.HashMap;

public final class CalculatorKeypadListener2 implements View.OnClickListener {

    /**
     * May be null; onClick() then ignores every tap.
     */
    private final CalculatorController callback;

    /**
     * Keyed by view id. It is filled once in the constructor and read by onClick() to find the
     * KeyButton for a tapped view.
     */
    private HashMap<Integer, KeyButton> buttons;

    public CalculatorKeypadListener2(View view, CalculatorController callback) {
        this.callback = callback;
        buttons = new HashMap<>();
        // With a null root view, every KeyButton holds a null image view, so the map is still
        // filled but no listener is attached.
        buttons.put(R.id.button_0, new KeyButton(R.id.button_0, view != null ? view.findViewById(R.id.button_0) : null, "0"));
        buttons.put(R.id.button_1, new KeyButton(R.id.button_1, view != null ? view.findViewById(R.id.button_1) : null, "1"));
        buttons.put(R.id.button_2, new KeyButton(R.id.button_2, view != null ? view.findViewById(R.id.button_2) : null, "2"));
        buttons.put(R.id.button_3, new KeyButton(R.id.button_3, view != null ? view.findViewById(R.id.button_3) : null, "3"));
        buttons.put(R.id.button_4, new KeyButton(R.id.button_4, view != null ? view.findViewById(R.id.button_4) : null, "4"));
        buttons.put(R.id.button_5, new KeyButton(R.id.button_5, view != null ? view.findViewById(R.id.button_5) : null, "5"));
        buttons.put(R.id.button_6, new KeyButton(R.id.button_6, view != null ? view.findViewById(R.id.button_6) : null, "6"));
        buttons.put(R.id.button_7, new KeyButton(R.id.button_7, view != null ? view.findViewById(R.id.button_7) : null, "7"));
        buttons.put(R.id.button_8, new KeyButton(R.id.button_8, view != null ? view.findViewById(R.id.button_8) : null, "8"));
        buttons.put(R.id.button_9, new KeyButton(R.id.button_9, view != null ? view.findViewById(R.id.button_9) : null, "9"));

        buttons.put(R.id.button_percent, new KeyButton(R.id.button_percent, view != null ? view.findViewById(R.id.button_percent) : null, "%"));
        buttons.put(R.id.button_point, new KeyButton(R.id.button_point, view != null ? view.findViewById(R.id.button_point) : null, "."));
        buttons.put(R.id.button_plus, new KeyButton(R.id.button_plus, view != null ? view.findViewById(R.id.button_plus) : null, "+"));
        buttons.put(R.id.button_divide, new KeyButton(R.id.button_divide, view != null ? view.findViewById(R.id.button_divide) : null, "÷"));
        buttons.put(R.id.button_multiply, new KeyButton(R.id.button_multiply, view != null ? view.findViewById(R.id.button_multiply) : null, "×"));
        buttons.put(R.id.button_minus, new KeyButton(R.id.button_minus, view != null ? view.findViewById(R.id.button_minus) : null, "-"));

        // keys without a text value; the value is left to its default
        buttons.put(R.id.button_skin, new KeyButton(R.id.button_skin, view != null ? view.findViewById(R.id.button_skin) : null));
        buttons.put(R.id.button_backspace, new KeyButton(R.id.button_backspace, view != null ? view.findViewById(R.id.button_backspace) : null));
        buttons.put(R.id.button_clear, new KeyButton(R.id.button_clear, view != null ? view.findViewById(R.id.button_clear) : null));
        buttons.put(R.id.button_equal, new KeyButton(R.id.button_equal, view != null ? view.findViewById(R.id.button_equal) : null));

        // findViewById returns null for ids not in the layout, so only keys actually present get
        // this listener.
        for (KeyButton button : buttons.values()) {
            ImageView imageView = button.getImageView();
            if (imageView != null) {
                imageView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (callback == null) {
            return;
        }

        // Boxed so that a null view can be carried as a null id; every comparison below checks for
        // null before unboxing.
        Integer viewId;

        /*0...9*/
        if (((viewId = view != null ? Integer.valueOf(view.getId()) : null) == null || viewId != R.id.button_0)
                && (viewId == null || viewId != R.id.button_1)
                && (viewId == null || viewId != R.id.button_2)
                && (viewId == null || viewId != R.id.button_3)
                && (viewId == null || viewId != R.id.button_4)
                && (viewId == null || viewId != R.id.button_5)
                && (viewId == null || viewId != R.id.button_6)
                && (viewId == null || viewId != R.id.button_7)
                && (viewId == null || viewId != R.id.button_8)
                && (viewId == null || viewId != R.id.button_9)) {

            // Reached for any id that is not a digit, including a null view, which fails every
            // check below and ends with no call.
            if (viewId == null || viewId != R.id.button_backspace) {
                if (viewId == null || viewId != R.id.button_equal) {
                    // Skin, clear, point, percent and the four operators share one call, which
                    // gets the pressed key. Ids outside all these lists do nothing.
                    if ((viewId != null && viewId == R.id.button_skin)
                            || (viewId != null && viewId == R.id.button_clear)
                            || (viewId != null && viewId == R.id.button_point)
                            || (viewId != null && viewId == R.id.button_percent)
                            || (viewId != null && viewId == R.id.button_plus)
                            || (viewId != null && viewId == R.id.button_minus)
                            || (viewId != null && viewId == R.id.button_multiply)
                            || (viewId != null && viewId == R.id.button_divide)) {
                        // Point and percent come here with their KeyButton even though they have
                        // text values, so they are not entered through onInput. For example,
                        // tapping the point key passes the KeyButton whose value is ".".
                        callback.onFunctionKey(buttons.get(viewId));
                    }

                } else {
                    callback.onEqual();
                }
            } else {
                callback.onBackspace();
            }
        } else {
            // Only reached with a non-null view, since a digit match needs a non-null id. For
            // example, tapping button_5 finds the KeyButton built with value "5" and calls
            // onInput("5").
            if (buttons.containsKey(view.getId())) {
                KeyButton keyButton = buttons.get(view.getId());
                if (keyButton != null) {
                    callback.onInput(keyButton.getValue());
                }
            }
        }
    }
}
