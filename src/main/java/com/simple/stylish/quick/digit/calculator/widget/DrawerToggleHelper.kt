/*
 * Hooks the toolbar's menu button to open the drawer; the helper keeps no reference to anything,
 * so it can be dropped after construction.
 */
package com.simple.stylish.quick.digit.calculator.widget

import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.Toolbar
import android.view.View
import com.simple.stylish.quick.digit.calculator.cn.R

/**
 * The toolbar's nav_menu opens the drawer.
 */
class DrawerToggleHelper(toolbar: Toolbar, drawerLayout: DrawerLayout) {

    init {
        // START follows the layout direction, so in right-to-left locales the drawer opens from
        // the right.
        toolbar.findViewById<View>(R.id.nav_menu).setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
    }
}
