/*
 * Lays out the home page: a top bar whose overflow menu is HomeScreenAppMenu, and a column of
 * full-width buttons, one per calculator. Each button passes its Screen to onCalculatorTapped, so
 * the caller decides how to navigate. The menu's open state is owned by the caller and shared with
 * the top bar.
 */
package com.renvono.resistancecalculator.ui.screens.home

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvono.resistancecalculator.R
import com.renvono.resistancecalculator.navigation.Screen
import com.renvono.sharedcomponents.composables.AppButton
import com.renvono.sharedcomponents.composables.AppHomeTopAppBar

/** The app's start: one button per calculator, and the overflow menu of HomeScreenAppMenu. */
@Composable
fun HomeScreen(
    openMenu: MutableState<Boolean>,
    onOpenThemeDialog: () -> Unit,
    onAboutTapped: () -> Unit,
    onCalculatorTapped: (Screen) -> Unit,
) {
    Scaffold(
        topBar = {
            AppHomeTopAppBar(
                title = stringResource(R.string.app_name),
                interactionSource = remember { MutableInteractionSource() },
                openMenu = openMenu,
                actions = {
                    HomeScreenAppMenu(openMenu, onOpenThemeDialog, onAboutTapped).invoke(this)
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(dimensionResource(R.dimen.app_side_padding)),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each pair maps a title resource to its destination. A new calculator needs a pair
            // here, plus a matching Screen whose route is registered in the NavHost.
            listOf(
                R.string.title_value_to_color to Screen.ValueToColor,
                R.string.title_series_resistors to Screen.SeriesCalculator,
                R.string.title_parallel_resistors to Screen.ParallelCalculator,
            ).forEach { (title, screen) ->
                AppButton(
                    text = stringResource(title),
                    modifier = Modifier.fillMaxWidth(),
                    onButtonTapped = { onCalculatorTapped(screen) },
                )
            }
        }
    }
}
