/*
 * Implements the overflow menu's content as a composable function object over ColumnScope, holding
 * the menu state and callbacks as fields. Invoking it emits three items in this order: feedback,
 * theme and about. The feedback and theme items get the shared openMenu state.
 */
package com.renvono.resistancecalculator.ui.screens.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renvono.resistancecalculator.ui.composables.AboutAppMenuItem
import com.renvono.resistancecalculator.ui.composables.AppThemeMenuItem
import com.renvono.sharedcomponents.composables.FeedbackMenuItem

/**
 * The contents to show when opening the overflow menu.
 */
internal class HomeScreenAppMenu(
    private val openMenu: MutableState<Boolean>,
    private val onOpenThemeDialog: () -> Unit,
    private val onAboutTapped: () -> Unit
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        FeedbackMenuItem("Resistor Color Code Calculator", openMenu)
        AppThemeMenuItem(openMenu, onOpenThemeDialog)
        AboutAppMenuItem(onAboutTapped)
    }
}
