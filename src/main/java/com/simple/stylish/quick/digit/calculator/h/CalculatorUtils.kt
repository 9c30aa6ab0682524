package com.simple.stylish.quick.digit.calculator.h

import android.content.Context
import com.cootek.business.bbase
import com.simple.stylish.quick.digit.calculator.cn.R

object CalculatorUtils {

    /**
     * Whether the drawer hides the album item (the bool resource album_hidden).
     */
    fun isAlbumHidden() = bbase.app().resources.getBoolean(R.bool.album_hidden)

    /**
     * Collapses the notification shade through the status bar service's collapsePanels.
     */
    fun collapseStatusBar(context: Context) {
        try {
            val statusBar = context.getSystemService("statusbar")
            statusBar!!.javaClass.getMethod("collapsePanels").invoke(statusBar)
        } catch (e: Exception) {
            AppLogger.debug("CalculatorUtils", "collapseStatusBar: $e")
        }
    }

    fun dpToPx(context: Context, dp: Float) = dp * context.resources.displayMetrics.density
}
