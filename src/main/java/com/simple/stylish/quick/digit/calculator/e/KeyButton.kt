package com.simple.stylish.quick.digit.calculator.e

import android.widget.ImageView

/**
 * A keypad key: its view id, its image view and the text it types.
 */
class KeyButton @JvmOverloads constructor(val id: Int, val imageView: ImageView?, val value: String = "")
