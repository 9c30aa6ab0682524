package com.simple.stylish.quick.digit.calculator.fragment

import com.simple.stylish.quick.digit.calculator.cn.R

/**
 * Two names: a percentage from 0 to 100, the same for the same pair in any order and case.
 */
class LoveCalculatorFragment : FormFragment() {

    override val fields = R.array.love_fields

    override fun compute(values: List<String>): String {
        require(values.none { it.isEmpty() })
        val pair = values.map { it.lowercase() }.sorted().joinToString("+")
        return getString(R.string.love_result, Math.floorMod(pair.hashCode(), 101))
    }

    companion object {
        fun newInstance() = LoveCalculatorFragment()
    }
}
