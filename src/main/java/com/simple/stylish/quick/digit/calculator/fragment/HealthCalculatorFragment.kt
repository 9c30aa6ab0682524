/*
 * Computes body mass index as kilograms divided by metres squared, e.g. 170 cm and 65 kg give
 * 22.49, shown as 22.5 in band 1.
 */
package com.simple.stylish.quick.digit.calculator.fragment

import com.simple.stylish.quick.digit.calculator.cn.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Height in cm and weight in kg: the BMI to one decimal and its band.
 */
class HealthCalculatorFragment : FormFragment() {

    override val fields = R.array.health_fields

    override fun compute(values: List<String>): String {
        val metres = values[0].toDouble() / 100
        // A zero or negative height fails here, and FormFragment shows that as the error word.
        require(metres > 0)
        val bmi = values[1].toDouble() / (metres * metres)
        // The band is chosen on the unrounded value, so 24.96 is shown as 25.0 yet falls in band
        // 1.
        val band = when {
            bmi < 18.5 -> 0
            bmi < 25 -> 1
            bmi < 30 -> 2
            else -> 3
        }
        val value = BigDecimal.valueOf(bmi).setScale(1, RoundingMode.HALF_UP).toPlainString()
        return getString(R.string.bmi_result, value, resources.getStringArray(R.array.bmi_bands)[band])
    }

    companion object {
        fun newInstance() = HealthCalculatorFragment()
    }
}
