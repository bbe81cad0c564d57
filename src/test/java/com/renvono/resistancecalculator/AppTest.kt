/*
 * Drives the launched MainActivity through its home screen, theme dialog, overflow menu and About
 * pages, checking both what appears on screen and what leaves the app. Outgoing mail and links are
 * checked as the Intent returned by started(). The theme choice is read back from the activity's
 * MainViewModel rather than from the UI. Every test starts on the home screen, so each back() must
 * land on the screen the next assertion expects.
 */
package com.renvono.resistancecalculator

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.renvono.resistancecalculator.model.MainViewModel
import com.renvono.sharedcomponents.data.Apps
import com.renvono.sharedcomponents.data.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home, theme, menus, About, Learn and View our apps, through MainActivity. */
class AppTest : MainActivityTest() {
    /**
     * Asks for the MainViewModel scoped to the activity, so the value is the theme the dialog just
     * stored.
     */
    private fun themeMode() = ViewModelProvider(rule.activity)[MainViewModel::class.java].themeMode.value

    @Test
    fun homeShowsTitleAndOpensEachCalculator() {
        node("Resistor Color Code Calculator").assertExists()
        // Each pair is a home button and a text found only on the screen it opens; after back()
        // the title must reappear before the next round runs.
        for ((button, screenText) in listOf(
            "Value to Color" to "Check E-series", "Series resistors" to "R1 (Ω)", "Parallel resistors" to "R2 (Ω)",
        )) {
            tap(button)
            node(screenText).assertExists()
            back()
            node("Resistor Color Code Calculator").assertExists()
        }
    }

    @Test
    fun themeDialogSetsDarkThenLight() {
        menu("App Theme")
        // The menu's own items being gone shows the dropdown closed when the dialog opened.
        node("Feedback").assertDoesNotExist()
        tap("Dark")
        // Picking an option closes the dialog at once, with no confirm step.
        node("System default").assertDoesNotExist()
        assertEquals(ThemeMode.DARK, themeMode())
        menu("App Theme")
        // Reopening the dialog checks that the stored choice shows as the selected option.
        node("Dark").assertIsSelected()
        tap("Light")
        assertEquals(ThemeMode.LIGHT, themeMode())
    }

    @Test
    fun feedbackStartsMailWithAppName() {
        menu("Feedback")
        // Tapping Feedback closes the menu before the mail Intent is read.
        node("Feedback").assertDoesNotExist()
        val intent = started()
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:", intent.dataString)
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("Resistor Color Code Calculator"))
    }

    @Test
    fun aboutLinksStartActionView() {
        menu("About")
        for ((button, url) in listOf(
            "Privacy policy" to "https://example.com/privacy",
            "Rate this app" to Apps.Resistor.playstore,
            "Donate" to "https://example.com/donate",
        )) {
            // Each tap must start one Intent, which started() takes from the queue, so the next
            // round reads its own.
            tapBelow(button)
            val intent = started()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        back()
        node("Value to Color").assertExists()
    }

    @Test
    fun aboutOpensEachLearnScreen() {
        menu("About")
        for ((button, row, value) in listOf(
            Triple("Color codes (IEC 60062)", "Red", "2, ×100, ±2%, 50 ppm/K"),
            Triple("Preferred values (IEC 60063)", "E12", "±10%: 10, 12, 15, 18, 22, 27, 33, 39, 47, 56, 68, 82"),
            Triple("SMD codes (IEC 60062)", "4R7", "4.7 Ω"),
        )) {
            tapBelow(button)
            // The row is scrolled to first, because a long, lazily built list may not have
            // composed the value text until it is in view.
            node(row).performScrollTo()
            node(value).assertExists()
            back()
            node("Privacy policy").assertExists()
        }
    }

    @Test
    fun viewOurAppsListsTheOtherAppsAndOpensTheirStorePage() {
        menu("About")
        tapBelow("View our apps")
        node("Inductor Calculator").assertExists()
        // The list leaves out this app itself.
        node("Resistor Color Code Calculator").assertDoesNotExist()
        val list = rule.onNode(hasScrollAction())
        // Scrolls far past the end so the list rests at its bottom.
        list.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
        // At the bottom, the list's lower edge must sit at least 48 dp below the Inductor
        // Calculator row, which leaves room beneath it.
        assertTrue(list.getBoundsInRoot().bottom - node("Inductor Calculator").getBoundsInRoot().bottom >= 48.dp)
        tapBelow("Capacitor Calculator")
        // The Intent must carry the Capacitor app's own store link from Apps.
        assertEquals(Apps.Capacitor.playstore, started().dataString)
    }
}
