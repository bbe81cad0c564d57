/*
 * Renders a scrollable page that promotes a family of apps, tailored to whichever app is passed
 * in. The current app gets a feature card with its own graphic. Below it come a divider, a
 * headline and one card for each of the other apps, so the current app never appears in that list.
 * The close icon in the top bar calls the supplied back callback. The screen keeps no state of its
 * own apart from the scroll position.
 */
package com.renvono.sharedcomponents.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvono.sharedcomponents.R
import com.renvono.sharedcomponents.composables.AppDivider
import com.renvono.sharedcomponents.composables.AppScreenPreviews
import com.renvono.sharedcomponents.composables.AppTopAppBar
import com.renvono.sharedcomponents.data.Apps
import com.renvono.sharedcomponents.text.textStyleHeadline

/**
 * Every parameter has a default, so the preview annotation can render it with no arguments. The
 * context comes from the composition, the app defaults to Apps.Resistor and back navigation does
 * nothing. The same context is handed to every card.
 */
@Composable
@AppScreenPreviews
fun ViewOurAppsScreen(
    context: Context = LocalContext.current,
    apps: Apps = Apps.Resistor,
    onNavigateBack: () -> Unit = {},
) {
    // The scaffold's inner padding is applied before the side padding and the scroll modifier, so
    // the scrolled content starts below the top bar.
    Scaffold(
        topBar = {
            AppTopAppBar(
                title = stringResource(id = R.string.view_our_apps_title),
                navigationIcon = Icons.Filled.Close,
                onNavigationAction = onNavigateBack,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(R.dimen.app_side_padding))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            // This picks the feature graphic. Any value other than Capacitor or Inductor, Resistor
            // included, falls to the resistor graphic.
            val perAppFeatureCard = when (apps) {
                Apps.Capacitor -> R.drawable.capacitor_feature_graphic
                Apps.Inductor -> R.drawable.inductor_feature_graphic
                else -> R.drawable.resistor_feature_graphic
            }

            MobileAppFeatureCard(perAppFeatureCard, context, apps)

            AppDivider(modifier = Modifier.padding(vertical = 16.dp))

            Text(
                text = stringResource(R.string.view_our_apps_header),
                style = textStyleHeadline(),
            )

            // List every app except the one currently shown
            if (apps !is Apps.Resistor) {
                MobileAppCard(
                    name = stringResource(R.string.view_our_apps_resistor),
                    text = stringResource(R.string.view_our_apps_resistor_released),
                    image = R.drawable.resistor_playstore,
                    context = context,
                    apps = Apps.Resistor,
                )
            }

            // For example, with apps = Apps.Inductor this card and the Resistor card above render,
            // while the Inductor card below is skipped, leaving two cards.
            if (apps !is Apps.Capacitor) {
                MobileAppCard(
                    name = stringResource(R.string.view_our_apps_capacitor),
                    text = stringResource(R.string.view_our_apps_capacitor_released),
                    image = R.drawable.capacitor_playstore,
                    context = context,
                    apps = Apps.Capacitor,
                )
            }

            if (apps !is Apps.Inductor) {
                MobileAppCard(
                    name = stringResource(R.string.view_our_apps_inductor),
                    text = stringResource(R.string.view_our_apps_inductor_released),
                    image = R.drawable.inductor_playstore,
                    context = context,
                    apps = Apps.Inductor,
                )
            }
            // The trailing gap sits inside the scrolling column, so it scrolls along with the last
            // card.
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}
