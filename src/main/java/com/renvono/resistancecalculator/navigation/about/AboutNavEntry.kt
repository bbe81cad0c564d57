/*
 * Registers the About and View Our Apps destinations, each sliding in from the bottom edge and out
 * the same way. About's callbacks either pop back, push another route, or open a web address in an
 * outside activity. The privacy policy and donate addresses come from string resources, and the
 * rating link comes from Apps.Resistor.
 */
package com.renvono.resistancecalculator.navigation.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.renvono.resistancecalculator.R
import com.renvono.resistancecalculator.navigation.Screen
import com.renvono.resistancecalculator.ui.screens.about.AboutScreen
import com.renvono.sharedcomponents.data.Apps
import com.renvono.sharedcomponents.screen.ViewOurAppsScreen

/**
 * Opens the address with an implicit ACTION_VIEW intent, so the system picks the app that shows
 * it.
 */
private fun Context.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

fun NavGraphBuilder.aboutScreen(navHostController: NavHostController) {
    composable(
        route = Screen.About.route,
        enterTransition = { slideInVertically { it } },
        exitTransition = { slideOutVertically { it } },
    ) {
        // Read here because LocalContext.current can only be read during composition, not inside
        // the click lambdas that use it.
        val context = LocalContext.current
        AboutScreen(
            onNavigateBack = { navHostController.popBackStack() },
            onViewPrivacyPolicyTapped = { context.openUrl(context.getString(R.string.privacy_policy_url)) },
            onViewColorCodeIecTapped = { navHostController.navigate(Screen.LearnColorCodes.route) },
            onViewPreferredValuesIecTapped = { navHostController.navigate(Screen.LearnPreferredValues.route) },
            onViewSmdCodeIecTapped = { navHostController.navigate(Screen.LearnSmdCodes.route) },
            onRateThisAppTapped = { context.openUrl(Apps.Resistor.playstore) },
            onViewOurAppsTapped = { navHostController.navigate(Screen.ViewOurApps.route) },
            onDonateTapped = { context.openUrl(context.getString(R.string.donate_url)) }
        )
    }
}

fun NavGraphBuilder.viewOurAppsScreen(navHostController: NavHostController) {
    composable(
        route = Screen.ViewOurApps.route,
        enterTransition = { slideInVertically { it } },
        exitTransition = { slideOutVertically { it } },
    ) {
        ViewOurAppsScreen(apps = Apps.Resistor, onNavigateBack = { navHostController.popBackStack() })
    }
}
