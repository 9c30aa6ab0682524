package com.simple.stylish.quick.digit.calculator.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import com.cootek.business.base.AccountConfig
import com.cootek.business.bbase
import skin.support.b
import skin.support.c.a
import skin.support.c.b as SkinObserver

/**
 * Base of the skinned activities: it is told of each skin change through a(observable, o), asks for
 * the enter material on create, and on back shows the exit material and finishes after its delay.
 */
open class SkinCompatActivity : AppCompatActivity(), SkinObserver {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b.a(this).a(this)
        if (isEnterMaterialEnable()) {
            bbase.material().showEnter(this)
        }
    }

    override fun onDestroy() {
        b.a(this).b(this)
        super.onDestroy()
    }

    override fun a(observable: a?, o: Any?) {
    }

    open fun isExitMaterialEnable(): Boolean = false

    open fun exitMaterial(): AccountConfig.MaterialBean? = null

    open fun exitMaterialDelayLoadtime(): Int = 0

    open fun isEnterMaterialEnable(): Boolean = false

    override fun onBackPressed() {
        val material = exitMaterial()
        val fragment = if (isExitMaterialEnable() && material != null) bbase.material().exit().getExitFragment(material) else null
        if (fragment == null) {
            super.onBackPressed()
            return
        }
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, exitMaterialDelayLoadtime().toLong())
    }
}
