/*
 * Builds the root UI from MainViewModel state. The theme mode drives the app theme, a flag decides
 * whether the theme picker dialog is composed, and the navigation host is always composed. The
 * dialog and navigation callbacks only call view model methods to change the theme mode or to open
 * and close the dialog.
 */
package com.renvono.resistancecalculator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renvono.resistancecalculator.model.MainViewModel
import com.renvono.resistancecalculator.navigation.Navigation
import com.renvono.resistancecalculator.ui.theme.ResistorCalculatorTheme
import com.renvono.sharedcomponents.composables.AppThemeDialog
import com.renvono.sharedcomponents.data.ThemeMode

@Composable
internal fun MainContent() {
    val viewModel = viewModel<MainViewModel>()
    // SYSTEM_DEFAULT is used until the LiveData delivers a value.
    val currentThemeModeState = viewModel.themeMode.observeAsState(ThemeMode.SYSTEM_DEFAULT)
    val isThemeDialogShown = viewModel.showThemeDialog.collectAsState()
    ResistorCalculatorTheme(
        themeMode = currentThemeModeState.value,
        content = {
            if (isThemeDialogShown.value) {
                AppThemeDialog(
                    currentThemeMode = currentThemeModeState.value,
                    onSelect = { viewModel.setThemeMode(it) },
                    onDismiss = { viewModel.closeThemeDialog() },
                )
            }
            Navigation(onThemeIconClick = { viewModel.openThemeDialog() })
        },
    )
}
