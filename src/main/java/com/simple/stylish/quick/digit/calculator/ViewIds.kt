package com.simple.stylish.quick.digit.calculator

import com.simple.stylish.quick.digit.calculator.cn.R

/**
 * The ids of the main screen's toolbar and drawer views.
 */
object ViewIds {
    object Id {
        val toolbar = R.id.toolbar
        val drawer_layout = R.id.drawer_layout
        val nav_menu = R.id.nav_menu
        val item_calculator = R.id.item_calculator
        val calendar_calculator = R.id.calendar_calculator
        val unit_converter = R.id.unit_converter
        val tip_calculator = R.id.tip_calculator
        val discount_calculator = R.id.discount_calculator
        val health_calculator = R.id.health_calculator
        val love_calculator = R.id.love_calculator
        val privacy = R.id.privacy
        val item_album = R.id.item_album
    }
}
