/*
 * Launches MainActivity under Robolectric and prints each text on its first screen, one per line.
 */
package com.renvono.resistancecalculator

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.renvono.resistancecalculator.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start (README): launches MainActivity as Android does, under Robolectric, and prints the texts on screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // The unmerged tree lists each text node separately, and a node's several texts are
        // flattened before printing.
        rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .forEach { println(it) }
    }
}
