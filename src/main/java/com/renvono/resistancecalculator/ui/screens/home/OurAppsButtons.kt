/*
 * Draws a headline and one arrow-card group of three buttons: rate, view our apps and donate, in
 * that order. Each ArrowCardButtonContents pairs an outlined icon with a string-resource label and
 * passes its callback through unchanged, so all navigation and address opening stays with the
 * caller.
 */
package com.renvono.resistancecalculator.ui.screens.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.StarRate
import androidx.compose.material.icons.outlined.VolunteerActivism
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvono.resistancecalculator.R
import com.renvono.sharedcomponents.composables.AppArrowCardButton
import com.renvono.sharedcomponents.data.ArrowCardButtonContents
import com.renvono.sharedcomponents.text.textStyleHeadline

/** Headline and one card of rate, view our apps and donate buttons. */
@Composable
fun OurAppsButtons(
    onRateThisAppTapped: () -> Unit,
    onViewOurAppsTapped: () -> Unit,
    onDonateTapped: () -> Unit
) {
    // Emitted without a container of its own, so the caller's layout decides where the headline
    // and the card sit.
    Text(
        modifier = Modifier.padding(bottom = 12.dp),
        text = stringResource(R.string.our_apps_header),
        style = textStyleHeadline()
    )
    // The order of the array sets the on-screen order of the buttons.
    AppArrowCardButton(arrayOf(
        ArrowCardButtonContents(
            imageVector = Icons.Outlined.StarRate,
            text = stringResource(R.string.our_apps_rate),
            onClick = onRateThisAppTapped
        ),
        ArrowCardButtonContents(
            imageVector = Icons.Outlined.Apps,
            text = stringResource(R.string.our_apps_view),
            onClick = onViewOurAppsTapped
        ),
        ArrowCardButtonContents(
            imageVector = Icons.Outlined.VolunteerActivism,
            text = stringResource(R.string.our_apps_donate),
            onClick = onDonateTapped
        )
    ))
}
