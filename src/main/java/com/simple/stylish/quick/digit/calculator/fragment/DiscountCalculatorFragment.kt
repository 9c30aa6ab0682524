package com.simple.stylish.quick.digit.calculator.fragment

import com.simple.stylish.quick.digit.calculator.cn.R

/**
 * Price and discount percent: the price to pay and the amount saved.
 */
class DiscountCalculatorFragment : FormFragment() {

    override val fields = R.array.discount_fields

    override fun compute(values: List<String>): String {
        val price = values[0].toDouble()
        val saved = price * values[1].toDouble() / 100
        return getString(R.string.discount_result, number(price - saved), number(saved))
    }

    companion object {
        fun newInstance() = DiscountCalculatorFragment()
    }
}
