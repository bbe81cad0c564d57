/*
 * Exercises the three calculators end to end. Values are typed and dropdown entries picked through
 * the UI. Each test then checks the band description, the total text, an error message or the
 * share Intent. valueToColor opens the screen and sets its inputs, and sharedIntent unwraps the
 * chooser that a share item starts. The tests rely on the screens' starting state: Value to Color
 * opens with four bands, and both circuit screens show R1 and R2 before a count is picked.
 */
package com.renvono.resistancecalculator

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.Assert.assertEquals
import org.junit.Test

/** Value to Color, series and parallel calculators, through MainActivity. */
class CalculatorTest : MainActivityTest() {
    /**
     * Band colors are matched by content description, a comma-joined list of band names, not by
     * visible text.
     */
    private fun bands(description: String) = rule.onNodeWithContentDescription(description)

    /**
     * The resistance is typed first; then each dropdown is opened with tapBelow, since it may sit
     * below the fold, and its entry is tapped by text.
     */
    private fun valueToColor(resistance: String, vararg choices: Pair<String, String>) {
        tap("Value to Color")
        type("Resistance", resistance)
        for ((dropdown, entry) in choices) {
            tapBelow(dropdown)
            tap(entry)
        }
    }

    private fun sharedIntent(item: String): Intent {
        menu(item)
        // The share item starts a chooser, and the actual share Intent sits inside it as
        // EXTRA_INTENT.
        return started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun valueToColorShowsAndSharesTheBands() {
        valueToColor("4.7", "Units" to "kΩ", "Tolerance band" to "Gold ±5%")
        // 4.7 kΩ is 47 × 100 Ω: Yellow 4, Violet 7, Red ×100, then Gold for ±5%.
        bands("Yellow, Violet, Red, Gold").assertExists()
        assertEquals("4.7 kΩ ±5%: Yellow, Violet, Red, Gold", sharedIntent("Share text").getStringExtra(Intent.EXTRA_TEXT))
        val image = sharedIntent("Share image")
        assertEquals("image/png", image.type)
        val uri = image.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image goes out as a content Uri from the app's FileProvider authority.
        assertEquals("com.example.resistancecalculator.fileprovider", uri.authority)
    }

    @Test
    fun bandBarHidesToleranceAndShowsPpm() {
        tap("Value to Color")
        node("PPM band").assertDoesNotExist()
        // 3 Band drops the tolerance band, and 6 Band shows both the tolerance and the ppm band.
        tap("3 Band")
        node("Tolerance band").assertDoesNotExist()
        tap("6 Band")
        node("Tolerance band").assertExists()
        node("PPM band").assertExists()
    }

    @Test
    fun tooManyDigitsForFourBandsIsAnError() {
        // 4.75 kΩ is 475 × 10 Ω and needs three digits. Four bands hold only two, so it is an
        // error. Five bands add a third digit: Yellow 4, Violet 7, Green 5, Brown ×10.
        valueToColor("4.75", "Units" to "kΩ")
        node("Invalid resistance").assertExists()
        // While the value is invalid, the E-series check cannot be started.
        node("Check E-series").assertIsNotEnabled()
        tap("5 Band")
        node("Invalid resistance").assertDoesNotExist()
        node("Check E-series").assertIsEnabled()
        bands("Yellow, Violet, Green, Brown").assertExists()
    }

    @Test
    fun eSeriesCheckOffersAndUsesTheNearestValue() {
        // At ±5% the value is checked against E24. 4.8 is not in it and 4.7 is nearest, so using
        // it rewrites the field and recomputes the bands.
        valueToColor("4.8", "Units" to "kΩ", "Tolerance band" to "Gold ±5%")
        tapBelow("Check E-series")
        node("Not a standard E24 value").assertExists()
        tapBelow("Use nearest: 4.7 kΩ")
        node("Resistance").assertTextContains("4.7")
        node("Standard E24 value").assertExists()
        bands("Yellow, Violet, Red, Gold").assertExists()
        tapBelow("Learn more")
        node("Preferred Values").assertExists()
    }

    @Test
    fun clearSelectionsEmptiesValueToColor() {
        valueToColor("4.7", "Units" to "kΩ", "Tolerance band" to "Gold ±5%")
        tapBelow("Check E-series")
        menu("Clear selections")
        // After clearing, the field holds only its label.
        node("Resistance").assertTextContains("Resistance")
        node("4.7").assertDoesNotExist()
        node("kΩ").assertDoesNotExist()
        node("Gold ±5%").assertDoesNotExist()
        node("Standard E24 value").assertDoesNotExist()
        bands("Yellow, Violet, Red, Gold").assertDoesNotExist()
    }

    @Test
    fun seriesAddsTheResistors() {
        tap("Series resistors")
        tap("Number of resistors")
        tap("3")
        type("R1 (Ω)", "100")
        type("R2 (Ω)", "220")
        type("R3 (Ω)", "1000")
        // 100 + 220 + 1000 = 1320 Ω, shown as 1.32 kΩ.
        node("Total: 1.32 kΩ").assertExists()
    }

    @Test
    fun parallelCombinesTheResistors() {
        tap("Parallel resistors")
        type("R1 (Ω)", "100")
        type("R2 (Ω)", "100")
        // Two equal 100 Ω resistors in parallel: 100 × 100 / 200 = 50 Ω.
        node("Total: 50 Ω").assertExists()
    }

    @Test
    fun invalidEntryShowsErrorAndEmptyEntryIsLeftOut() {
        tap("Series resistors")
        type("R1 (Ω)", "100")
        node("Total: 100 Ω").assertExists()
        type("R2 (Ω)", "abc")
        node("Invalid resistance").assertExists()
        // One invalid field hides the total entirely rather than summing the valid ones.
        node("Total:", substring = true).assertDoesNotExist()
    }

    @Test
    fun circuitMenuClearsAndOpensAboutAndBackReturnsHome() {
        tap("Parallel resistors")
        type("R1 (Ω)", "100")
        menu("Clear selections")
        node("100").assertDoesNotExist()
        node("Total:", substring = true).assertDoesNotExist()
        menu("About")
        node("Privacy policy").assertExists()
        // The first back leaves About for the calculator, and the second returns home.
        back()
        back()
        node("Value to Color").assertExists()
    }
}
