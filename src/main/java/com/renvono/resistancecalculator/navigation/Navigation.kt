/*
 * Builds the app's navigation graph: one NavHost that starts at the home route, with each
 * destination registered through its own NavGraphBuilder extension. Every extension gets the same
 * controller, so screens can push and pop routes. Only the home and value-to-colour entries also
 * get the theme callback, which opens the theme dialog.
 */
package com.renvono.resistancecalculator.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.renvono.resistancecalculator.navigation.about.aboutScreen
import com.renvono.resistancecalculator.navigation.about.viewOurAppsScreen
import com.renvono.resistancecalculator.navigation.circuit.parallelCalculatorScreen
import com.renvono.resistancecalculator.navigation.circuit.seriesCalculatorScreen
import com.renvono.resistancecalculator.navigation.home.homeScreen
import com.renvono.resistancecalculator.navigation.learn.learnColorCodes
import com.renvono.resistancecalculator.navigation.learn.learnPreferredValues
import com.renvono.resistancecalculator.navigation.learn.learnSmdCodes
import com.renvono.resistancecalculator.navigation.vtc.valueToColorScreen

@Composable
fun Navigation(onThemeIconClick: () -> Unit) {
    // rememberNavController keeps the same controller, and so the back stack, across
    // recompositions.
    val navHostController = rememberNavController()
    NavHost(navController = navHostController, startDestination = Screen.Home.route) {
        homeScreen(navHostController, onThemeIconClick)
        valueToColorScreen(navHostController, onThemeIconClick)
        seriesCalculatorScreen(navHostController)
        parallelCalculatorScreen(navHostController)
        aboutScreen(navHostController)
        viewOurAppsScreen(navHostController)
        learnColorCodes(navHostController)
        learnPreferredValues(navHostController)
        learnSmdCodes(navHostController)
    }
}
