/*
 * Gives every destination its route string as a Screen object, so callers navigate by Screen
 * rather than by raw text. navigateToAbout wraps the route that both the home and value-to-colour
 * entries open from their menus.
 */
package com.renvono.resistancecalculator.navigation

import androidx.navigation.NavHostController

sealed class Screen(val route: String) {
    data object Home : Screen("home")
    data object ValueToColor : Screen("value_to_color")
    data object SeriesCalculator : Screen("series_calculator")
    data object ParallelCalculator : Screen("parallel_calculator")
    data object About : Screen("about")
    data object ViewOurApps : Screen("view_our_apps")
    data object LearnColorCodes : Screen("learn_color_codes")
    data object LearnPreferredValues : Screen("learn_preferred_values")
    data object LearnSmdCodes : Screen("learn_smd_codes")
}

fun NavHostController.navigateToAbout() = navigate(Screen.About.route)
