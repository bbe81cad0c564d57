/*
 * Registers the start destination. It owns the overflow menu's open state and turns the home
 * screen's taps into navigation, pushing whichever Screen route a calculator button passes.
 */
package com.renvono.resistancecalculator.navigation.home

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.renvono.resistancecalculator.navigation.Screen
import com.renvono.resistancecalculator.navigation.navigateToAbout
import com.renvono.resistancecalculator.ui.screens.home.HomeScreen

fun NavGraphBuilder.homeScreen(
    navHostController: NavHostController,
    onOpenThemeDialog: () -> Unit
) {
    composable(route = Screen.Home.route) {
        // Remembered in this destination's composition and passed to the top bar and menu, which
        // read and write it to open and close the overflow menu.
        val openMenu = remember { mutableStateOf(false) }

        HomeScreen(
            openMenu = openMenu,
            onOpenThemeDialog = onOpenThemeDialog,
            onAboutTapped = {
                openMenu.value = false
                navHostController.navigateToAbout()
            },
            onCalculatorTapped = { navHostController.navigate(it.route) }
        )
    }
}
