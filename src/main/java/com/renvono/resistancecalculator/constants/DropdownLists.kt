package com.renvono.resistancecalculator.constants

import com.renvono.resistancecalculator.util.resistor.BandColor

/** Dropdown entries; a unit at index i is worth 1000^i ohms. */
object DropdownLists {
    val UNITS_LIST: List<String> = listOf("Ω", "kΩ", "MΩ", "GΩ")
    val TOLERANCE_LIST: List<String> = BandColor.entries.filter { it.tolerance != null }.map { "${it.name} ${it.tolerance}" }
    val PPM_LIST: List<String> = BandColor.entries.filter { it.ppm != null }.map { "${it.name} ${it.ppm} ppm/K" }
}
