package com.simple.stylish.quick.digit.calculator.fragment

import com.simple.stylish.quick.digit.calculator.cn.R

/**
 * Bill, tip percent and people: the tip, the total and each person's share.
 */
class TipsCalculatorFragment : FormFragment() {

    override val fields = R.array.tips_fields

    override fun compute(values: List<String>): String {
        val bill = values[0].toDouble()
        val tip = bill * values[1].toDouble() / 100
        val people = values[2].toInt()
        require(people > 0)
        return getString(R.string.tips_result, number(tip), number(bill + tip), number((bill + tip) / people))
    }

    companion object {
        fun newInstance() = TipsCalculatorFragment()
    }
}
