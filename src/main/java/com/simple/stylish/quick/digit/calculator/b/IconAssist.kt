package com.simple.stylish.quick.digit.calculator.b

import com.android.utils.hades.sdk.IIconAssist

/**
 * The app's assistant for the icon feature.
 */
class IconAssist : IIconAssist
