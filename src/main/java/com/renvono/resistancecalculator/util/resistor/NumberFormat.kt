package com.renvono.resistancecalculator.util.resistor

import java.math.BigDecimal
import java.math.RoundingMode

/** The number rounded to two decimals, without trailing zeros: 4.70 -> "4.7", 333.333 -> "333.33". */
fun Double.formatted(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
