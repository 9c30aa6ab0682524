/*
 * Counts the whole days between two yyyy-MM-dd dates, given in either order.
 */
package com.simple.stylish.quick.digit.calculator.fragment

import com.simple.stylish.quick.digit.calculator.cn.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Two dates (yyyy-MM-dd): the days between them.
 */
class CalendarCalculatorFragment : FormFragment() {

    override val fields = R.array.calendar_fields

    override fun compute(values: List<String>): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Strict parsing rejects dates such as 2021-02-30, and FormFragment shows that throw as
        // the error word. UTC keeps daylight-saving days from being 23 or 25 hours long.
        format.isLenient = false
        format.timeZone = TimeZone.getTimeZone("UTC")
        // Taking the absolute value makes the order irrelevant: 2020-01-01 and 2020-03-01 give 60
        // days.
        val millis = Math.abs(format.parse(values[1])!!.time - format.parse(values[0])!!.time)
        return getString(R.string.days_result, TimeUnit.MILLISECONDS.toDays(millis))
    }

    companion object {
        fun newInstance() = CalendarCalculatorFragment()
    }
}
