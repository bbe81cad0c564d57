/*
 * Checks the rules behind the calculators without any UI. It covers how a value and unit become
 * color bands, which inputs count as errors and which E-series a tolerance selects. It also checks
 * the shared text and how circuit totals are summed and formatted. ResistorVtc holds the Value to
 * Color inputs, and Circuit is built one entry at a time through updated.
 */
package com.renvono.resistancecalculator

import com.renvono.resistancecalculator.model.circuit.Circuit
import com.renvono.resistancecalculator.model.circuit.updated
import com.renvono.resistancecalculator.model.vtc.ResistorVtc
import com.renvono.resistancecalculator.util.resistor.E_SERIES
import com.renvono.resistancecalculator.util.resistor.bands
import com.renvono.resistancecalculator.util.resistor.eSeriesCheck
import com.renvono.resistancecalculator.util.resistor.isError
import com.renvono.resistancecalculator.util.resistor.shareableText
import com.renvono.resistancecalculator.util.resistor.toResistanceText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the calculators rest on. navBarSelection 0..3 = 3..6 bands. */
class RulesTest {
    /**
     * Joins the band names so a whole band set compares as one string; an invalid value yields no
     * bands at all.
     */
    private fun bands(resistance: String, units: String, selection: Int, band5: String = "", band6: String = "") =
        ResistorVtc(resistance, units, band5, band6, selection).bands().joinToString()

    /**
     * Starts from an empty Circuit and applies each value at its index, always passing the full
     * count.
     */
    private fun sum(isSeries: Boolean, vararg values: String) = values.foldIndexed(Circuit()) { index, circuit, value ->
        circuit.updated(values.size, index, value, isSeries)
    }

    @Test
    fun valueBecomesDigitAndMultiplierBands() {
        // 4.7 kΩ = 4700 = 47 × 100 gives Yellow, Violet, Red. With five bands, 470 Ω is 470 × 1,
        // so the multiplier is Black.
        assertEquals("Yellow, Violet, Red", bands("4.7", "kΩ", 1))
        assertEquals("Yellow, Violet, Black, Black", bands("470", "Ω", 2))
        // 0.47 Ω = 47 × 0.01 takes a Silver multiplier; 10 GΩ on three bands = 10 × 10^9 takes
        // White.
        assertEquals("Yellow, Violet, Silver", bands("0.47", "Ω", 1))
        assertEquals("Brown, Black, White", bands("10", "GΩ", 0))
        // Six bands give three digits (22 kΩ = 220 × 100), then the chosen tolerance and ppm
        // bands.
        assertEquals("Red, Red, Black, Red, Gold, Brown", bands("22", "kΩ", 3, "Gold ±5%", "Brown 100 ppm/K"))
    }

    @Test
    fun valuesTheBandsCannotHoldAreErrors() {
        // 4.75 needs three digits, which four bands lack but five bands have.
        assertTrue(ResistorVtc("4.75", "kΩ", navBarSelection = 1).isError())
        assertFalse(ResistorVtc("4.75", "kΩ", navBarSelection = 2).isError())
        assertTrue(ResistorVtc("abc", "Ω").isError())
        // 0.047 Ω would need a multiplier below Silver and 100 GΩ one above White, so both are
        // errors; an empty value is not.
        assertTrue(ResistorVtc("0.047", "Ω").isError())
        assertTrue(ResistorVtc("100", "GΩ").isError())
        assertFalse(ResistorVtc("", "Ω").isError())
        assertEquals("", bands("4.75", "kΩ", 1))
    }

    @Test
    fun eSeriesFollowsTheToleranceAndNamesTheNearestValue() {
        fun check(resistance: String, band5: String, selection: Int = 1) =
            ResistorVtc(resistance, "kΩ", band5, navBarSelection = selection).eSeriesCheck()
        check("4.8", "Gold ±5%").run {
            assertEquals("E24", series)
            assertFalse(isStandard)
            assertEquals("4.7", nearestValue)
        }
        assertTrue(check("4.7", "Gold ±5%").isStandard)
        // Three bands have no tolerance band, so the value is checked against E6, where 10 is
        // nearest to 9.9.
        assertEquals("E6", check("9.9", "", 0).series)
        assertEquals("10", check("9.9", "", 0).nearestValue)
        // Tighter tolerance picks a longer series: ±10% gives E12, ±2% E48, ±1% E96, and ±0.5% or
        // ±0.25% E192.
        assertEquals("E12", check("1.2", "Silver ±10%").series)
        assertEquals("E48", check("1", "Red ±2%", 2).series)
        assertEquals("E96", check("1", "Brown ±1%", 2).series)
        assertEquals("E192", check("1", "Blue ±0.25%", 2).series)
        assertTrue(check("9.2", "Green ±0.5%", 2).isStandard)
        // E_SERIES holds six series, each with as many values as its name says.
        assertEquals(listOf(6, 12, 24, 48, 96, 192), E_SERIES.map { it.values.size })
    }

    @Test
    fun shareableTextNamesValueToleranceAndBands() {
        assertEquals("4.7 kΩ ±5%: Yellow, Violet, Red, Gold", ResistorVtc("4.7", "kΩ", "Gold ±5%").shareableText())
        // With three bands and no tolerance band, the text reports ±20%.
        assertEquals("1 kΩ ±20%: Brown, Black, Red", ResistorVtc("1", "kΩ", navBarSelection = 0).shareableText())
    }

    @Test
    fun circuitTotalsSeriesAndParallel() {
        assertEquals("1.32 kΩ", sum(true, "100", "220", "1000").total)
        assertEquals("50 Ω", sum(false, "100", "100").total)
        // 1000 / 3 = 333.333… Ω, shown with two decimals.
        assertEquals("333.33 Ω", sum(false, "1000", "1000", "1000").total)
        // An empty field is left out of the sum, but a negative one leaves no total at all.
        assertEquals("100 Ω", sum(true, "100", "").total)
        assertEquals("", sum(true, "100", "-5").total)
        // errors flags only the invalid field, here the second.
        assertEquals(listOf(false, true), sum(true, "100", "x").errors.take(2))
        // Updating with a count of 1 leaves R2 out, so only R1 = 100 Ω counts.
        assertEquals("100 Ω", sum(true, "100", "220").updated(1, 0, "100", true).total)
        assertEquals("1.5 GΩ", 1.5e9.toResistanceText())
        // GΩ is the largest unit, so larger values stay in GΩ.
        assertEquals("2500 GΩ", 2.5e12.toResistanceText())
    }
}
