package com.simple.stylish.quick.digit.calculator.activity

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.simple.stylish.quick.digit.calculator.cn.R
import skin.support.b

/**
 * Lists the skins; a tap keeps the chosen one in the skin manager and answers RESULT_OK.
 */
class SkinListActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val skins = resources.getStringArray(R.array.skins)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, skins)
        list.setOnItemClickListener { _, _, position, _ ->
            b.a(this).loadSkin(skins[position])
            setResult(RESULT_OK)
            finish()
        }
        setContentView(list)
    }
}
