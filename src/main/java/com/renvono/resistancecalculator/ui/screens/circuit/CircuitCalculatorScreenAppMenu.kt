/*
 * Fills an overflow menu column with three items, in call order: clear selections, feedback and
 * about.
 */
package com.renvono.resistancecalculator.ui.screens.circuit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.renvono.sharedcomponents.composables.ClearSelectionsMenuItem
import com.renvono.sharedcomponents.composables.FeedbackMenuItem
import com.renvono.resistancecalculator.ui.composables.AboutAppMenuItem

@Composable
fun ColumnScope.CircuitCalculatorScreenAppMenu(
    onClearSelectionsTapped: () -> Unit,
    openMenu: MutableState<Boolean>,
    onAboutTapped: () -> Unit
) {
    ClearSelectionsMenuItem(onClearSelectionsTapped)
    // The app name is a literal rather than a string resource, and the feedback item receives the
    // menu's shared open state.
    FeedbackMenuItem("Resistor Color Code Calculator", openMenu)
    AboutAppMenuItem(onAboutTapped)
}
