package com.simple.stylish.quick.digit.calculator.h

import android.annotation.TargetApi
import android.app.Activity
import android.view.Window
import android.view.WindowManager
import com.simple.stylish.quick.digit.calculator.cn.R
import skin.support.b

object StatusBarHelper {

    /**
     * Lollipop and later: the status bar takes the skin's status_bar colour.
     */
    @TargetApi(21)
    fun applyStatusBar(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = b.a(window.context).getColor(R.color.status_bar)
    }

    /**
     * KitKat: a translucent status bar.
     */
    fun applyStatusBar(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
