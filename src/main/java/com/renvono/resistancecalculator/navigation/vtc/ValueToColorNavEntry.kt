/*
 * Registers the value-to-colour destination, which slides in from the right edge and leaves the
 * same way. It connects ValueToColorViewModel to ValueToColorScreen: the screen renders from the
 * two collected StateFlows, and its callbacks call back into the model. A local openMenu flag
 * drives the overflow menu.
 */
package com.renvono.resistancecalculator.navigation.vtc

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.renvono.resistancecalculator.model.vtc.ValueToColorViewModel
import com.renvono.resistancecalculator.navigation.Screen
import com.renvono.resistancecalculator.navigation.navigateToAbout
import com.renvono.resistancecalculator.ui.screens.vtc.ValueToColorScreen
import com.renvono.resistancecalculator.util.resistor.isError

fun NavGraphBuilder.valueToColorScreen(
    navHostController: NavHostController,
    onOpenThemeDialog: () -> Unit
) {
    composable(
        route = Screen.ValueToColor.route,
        enterTransition = {
            slideInHorizontally(initialOffsetX = { fullWidth -> fullWidth })
        },
        exitTransition = {
            slideOutHorizontally(targetOffsetX = { fullWidth -> fullWidth })
        }
    ) {
        // Captured here so the clear callback can dismiss the keyboard by clearing focus.
        val focusManager = LocalFocusManager.current
        val openMenu = remember { mutableStateOf(false) }
        // Set to true by Clear selections and back to false by the next value change. While true,
        // the screen's inputs drop their own text to match the emptied model.
        val reset = remember { mutableStateOf(false) }

        // viewModel() scopes the model to this back-stack entry, so the choices survive
        // recomposition and configuration changes while the destination stays on the stack.
        val model: ValueToColorViewModel = viewModel()
        val resistor by model.resistor.collectAsState()
        val eSeriesCardContent by model.eSeriesCardContent.collectAsState()

        // The fifth onValueChanged argument is ignored. onUseValueTapped hands useNearestValue's
        // text back to the screen, and clearing closes the menu and raises reset before the model
        // empties.
        ValueToColorScreen(
            resistor = resistor,
            selectedBands = resistor.navBarSelection,
            isError = resistor.isError(),
            openMenu = openMenu,
            reset = reset,
            eSeriesCardContent = eSeriesCardContent,
            onOpenThemeDialog = onOpenThemeDialog,
            onNavigateBack = { navHostController.popBackStack() },
            onClearSelectionsTapped = {
                openMenu.value = false
                reset.value = true
                model.clear()
                focusManager.clearFocus()
            },
            onAboutTapped = {
                openMenu.value = false
                navHostController.navigateToAbout()
            },
            onValueChanged = { resistance, units, band5, band6, _ ->
                reset.value = false
                model.updateValues(resistance, units, band5, band6)
            },
            onNavBarSelectionChanged = { model.updateNavBarSelection(it) },
            onValidateResistanceTapped = { model.validate() },
            onUseValueTapped = { model.useNearestValue() },
            onLearnMoreTapped = { navHostController.navigate(Screen.LearnPreferredValues.route) },
        )
    }
}
