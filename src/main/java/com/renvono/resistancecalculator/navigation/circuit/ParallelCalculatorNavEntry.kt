/*
 * Registers the parallel-resistor destination in the navigation graph and connects a shared
 * CircuitCalculatorScreen to a CircuitViewModel. The model's circuit flow is collected as Compose
 * state and passed down, while edits come back through onUpdate into the model. Two remembered
 * flags, openMenu and reset, are shared with the screen and changed by its callbacks.
 */
package com.renvono.resistancecalculator.navigation.circuit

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
import com.renvono.resistancecalculator.R
import com.renvono.resistancecalculator.model.circuit.CircuitViewModel
import com.renvono.resistancecalculator.navigation.Screen
import com.renvono.resistancecalculator.navigation.navigateToAbout
import com.renvono.resistancecalculator.ui.screens.circuit.CircuitCalculatorScreen

fun NavGraphBuilder.parallelCalculatorScreen(
    navHostController: NavHostController
) {
    // Entry slides the screen in from its right edge (offset equal to full width), and exit slides
    // it back out the same way.
    composable(
        route = Screen.ParallelCalculator.route,
        enterTransition = {
            slideInHorizontally(initialOffsetX = { fullWidth -> fullWidth })
        },
        exitTransition = {
            slideOutHorizontally(targetOffsetX = { fullWidth -> fullWidth })
        }
    ) {
        val focusManager = LocalFocusManager.current
        val openMenu = remember { mutableStateOf(false) }
        // onReset sets this to true, and every onUpdate call sets it back to false.
        val reset = remember { mutableStateOf(false) }

        // viewModel() in a navigation destination is scoped to that back stack entry, so this
        // screen holds its own circuit state.
        val model: CircuitViewModel = viewModel()
        val circuit by model.circuit.collectAsState()

        // Differs from the series entry only in title, image and the last updateValues argument,
        // which is false here; onReset closes the menu before clearing the model and dropping
        // focus.
        CircuitCalculatorScreen(
            title = R.string.title_parallel_resistors,
            painter = R.drawable.img_parallel_resistors,
            circuit = circuit,
            openMenu = openMenu,
            reset = reset,
            popBack = { navHostController.popBackStack() },
            onReset = {
                openMenu.value = false
                reset.value = true
                model.clear()
                focusManager.clearFocus()
            },
            onAbout = {
                openMenu.value = false
                navHostController.navigateToAbout()
            },
            onUpdate = { updatedColors, index, value ->
                reset.value = false
                model.updateValues(updatedColors, index, value, false)
            }
        )
    }
}
