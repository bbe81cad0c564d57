/*
 * Adds the SMD-code learning screen to the navigation graph under its route, with vertical slide
 * transitions and a back arrow that returns to the previous destination.
 */
package com.renvono.resistancecalculator.navigation.learn

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.renvono.resistancecalculator.navigation.Screen
import com.renvono.resistancecalculator.ui.screens.info.LearnSmdCodesScreen

fun NavGraphBuilder.learnSmdCodes(navHostController: NavHostController) {
    composable(
        route = Screen.LearnSmdCodes.route,
        enterTransition = { slideInVertically { it } },
        exitTransition = { slideOutVertically { it } },
    ) {
        LearnSmdCodesScreen(onClickArrowBack = { navHostController.popBackStack() })
    }
}
