package com.renvono.resistancecalculator.util.resistor

import androidx.compose.ui.graphics.Color
import com.renvono.resistancecalculator.constants.DropdownLists
import com.renvono.resistancecalculator.data.ESeriesCardContent
import com.renvono.resistancecalculator.model.vtc.ResistorVtc
import com.renvono.resistancecalculator.ui.theme.black
import com.renvono.resistancecalculator.ui.theme.blue
import com.renvono.resistancecalculator.ui.theme.brown
import com.renvono.resistancecalculator.ui.theme.gold
import com.renvono.resistancecalculator.ui.theme.gray
import com.renvono.resistancecalculator.ui.theme.green
import com.renvono.resistancecalculator.ui.theme.orange
import com.renvono.resistancecalculator.ui.theme.red
import com.renvono.resistancecalculator.ui.theme.silver
import com.renvono.resistancecalculator.ui.theme.violet
import com.renvono.resistancecalculator.ui.theme.white
import com.renvono.resistancecalculator.ui.theme.yellow
import java.math.BigDecimal
import kotlin.math.pow
import kotlin.math.roundToInt

/** A band colour: digit, multiplier 10^exponent, tolerance and temperature coefficient (ppm/K). */
enum class BandColor(val color: Color, val digit: Int?, val exponent: Int, val tolerance: String?, val ppm: Int?) {
    Black(black, 0, 0, null, 250),
    Brown(brown, 1, 1, "±1%", 100),
    Red(red, 2, 2, "±2%", 50),
    Orange(orange, 3, 3, null, 15),
    Yellow(yellow, 4, 4, null, 25),
    Green(green, 5, 5, "±0.5%", 20),
    Blue(blue, 6, 6, "±0.25%", 10),
    Violet(violet, 7, 7, "±0.1%", 5),
    Gray(gray, 8, 8, "±0.05%", 1),
    White(white, 9, 9, null, null),
    Gold(gold, null, -1, "±5%", null),
    Silver(silver, null, -2, "±10%", null),
}

/** An E-series: name, tolerance (%) and values scaled to 100..999. */
class ESeries(val name: String, val tolerance: Double, val values: List<Int>)

private fun computed(n: Int) =
    List(n) { (100 * 10.0.pow(it / n.toDouble())).roundToInt().let { v -> if (v == 919) 920 else v } }

val E_SERIES = listOf(
    ESeries("E6", 20.0, listOf(10, 15, 22, 33, 47, 68).map { it * 10 }),
    ESeries("E12", 10.0, listOf(10, 12, 15, 18, 22, 27, 33, 39, 47, 56, 68, 82).map { it * 10 }),
    ESeries("E24", 5.0, listOf(10, 11, 12, 13, 15, 16, 18, 20, 22, 24, 27, 30, 33, 36, 39, 43, 47, 51, 56, 62, 68, 75,
        82, 91).map { it * 10 }),
    ESeries("E48", 2.0, computed(48)),
    ESeries("E96", 1.0, computed(96)),
    ESeries("E192", 0.5, computed(192)),
)

private fun unitExponent(units: String) = 3 * DropdownLists.UNITS_LIST.indexOf(units).coerceAtLeast(0)

/** Ohms of [resistance] in [units] (Ω when none), without trailing zeros; null unless a number >= 0. */
fun ohms(resistance: String, units: String): BigDecimal? =
    resistance.toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }
        ?.movePointRight(unitExponent(units))?.stripTrailingZeros()

/** The digit and multiplier bands on [bandCount] bands; null when the value does not fit. */
fun valueBands(resistance: String, units: String, bandCount: Int): List<BandColor>? {
    val value = ohms(resistance, units) ?: return null
    val digits = if (bandCount < 5) 2 else 3
    val pad = digits - value.precision()
    val exponent = -value.scale() - pad
    if (pad < 0 || exponent !in -2..9) return null
    return value.unscaledValue().toString().padEnd(digits, '0').map { BandColor.entries[it - '0'] } +
        BandColor.entries.first { it.exponent == exponent }
}

val ResistorVtc.bandCount: Int get() = navBarSelection + 3

fun ResistorVtc.isError(): Boolean = resistance.isNotEmpty() && valueBands(resistance, units, bandCount) == null

/** Every band colour in order; empty while the resistor is empty or in error. */
fun ResistorVtc.bands(): List<BandColor> {
    if (isEmpty()) return emptyList()
    val value = valueBands(resistance, units, bandCount) ?: return emptyList()
    return value + listOfNotNull(band5.takeIf { bandCount > 3 }, band6.takeIf { bandCount == 6 })
        .filter { it.isNotEmpty() }
        .map { BandColor.valueOf(it.substringBefore(' ')) }
}

/** One line such as "4.7 kΩ ±5%: Yellow, Violet, Red, Gold". */
fun ResistorVtc.shareableText(): String {
    val tolerance = if (bandCount == 3) "±20%" else band5.substringAfter(' ')
    val ppm = if (bandCount == 6) band6.substringAfter(' ') else ""
    return listOf("$resistance $units", tolerance, ppm).filter { it.isNotEmpty() }.joinToString(" ") +
        ": " + bands().joinToString()
}

/** The series of the tolerance: ±20% on 3 bands, else band5's, by default ±5% on 4 bands, ±1% on 5 or 6. */
fun ResistorVtc.eSeries(): ESeries {
    val tolerance = when {
        bandCount == 3 -> 20.0
        band5.isEmpty() -> if (bandCount == 4) 5.0 else 1.0
        else -> band5.substringAfter('±').substringBefore('%').toDouble()
    }
    return E_SERIES.last { tolerance <= it.tolerance }
}

/** Whether the value is in its E-series, and the nearest value of it in the same units. */
fun ResistorVtc.eSeriesCheck(): ESeriesCardContent {
    val series = eSeries()
    val value = ohms(resistance, units) ?: return ESeriesCardContent()
    val exponent = value.precision() - value.scale() - 3
    val mantissa = value.movePointLeft(exponent)
    val nearest = (series.values + 1000).minBy { (mantissa - it.toBigDecimal()).abs() }.toBigDecimal()
    return ESeriesCardContent(
        isVisible = true,
        series = series.name,
        isStandard = mantissa.compareTo(nearest) == 0,
        nearestValue = nearest.movePointRight(exponent - unitExponent(units)).stripTrailingZeros().toPlainString(),
        units = units,
    )
}
