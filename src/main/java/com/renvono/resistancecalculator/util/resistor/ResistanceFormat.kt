package com.renvono.resistancecalculator.util.resistor

import com.renvono.resistancecalculator.constants.DropdownLists

/** Ohms written with the unit that keeps them readable: 1320.0 -> "1.32 kΩ". */
fun Double.toResistanceText(): String {
    var value = this
    var unit = 0
    while (value >= 1000 && unit < DropdownLists.UNITS_LIST.lastIndex) {
        value /= 1000
        unit++
    }
    return "${value.formatted()} ${DropdownLists.UNITS_LIST[unit]}"
}
