/*
 * Builds the about screen: an author card, app info, a privacy policy link, a block of description
 * text, links to IEC standard pages, and rating, apps and donate buttons. AboutScreen puts the
 * content in a Scaffold whose top bar close icon calls onNavigateBack. It hands every other
 * callback unchanged to AboutScreenContent, which wires each one to a single row or button. The
 * screen holds no state of its own, so the caller decides what each tap does. The preview renders
 * the screen in the app theme with empty callbacks.
 */
package com.renvono.resistancecalculator.ui.screens.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Colorize
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.material.icons.outlined.Policy
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvono.resistancecalculator.R
import com.renvono.resistancecalculator.ui.screens.home.OurAppsButtons
import com.renvono.resistancecalculator.ui.theme.ResistorCalculatorTheme
import com.renvono.sharedcomponents.composables.AppArrowCardButton
import com.renvono.sharedcomponents.composables.AppCard
import com.renvono.sharedcomponents.composables.AppScreenPreviews
import com.renvono.sharedcomponents.composables.AppTopAppBar
import com.renvono.sharedcomponents.data.ArrowCardButtonContents
import com.renvono.sharedcomponents.screen.AppInfoCard
import com.renvono.sharedcomponents.screen.AuthorCard
import com.renvono.sharedcomponents.text.textStyleHeadline

/**
 * Stateless entry point: each parameter is a callback that runs when its matching row, button or
 * the close icon is tapped, and the screen never calls any of them itself.
 */
@Composable
fun AboutScreen(
    onNavigateBack: () -> Unit,
    onViewPrivacyPolicyTapped: () -> Unit,
    onViewColorCodeIecTapped: () -> Unit,
    onViewPreferredValuesIecTapped: () -> Unit,
    onViewSmdCodeIecTapped: () -> Unit,
    onRateThisAppTapped: () -> Unit,
    onViewOurAppsTapped: () -> Unit,
    onDonateTapped: () -> Unit
) {
    // Scaffold measures the top bar and passes the space it takes as paddingValues to content; the
    // content must apply them or its first card would be drawn under the bar.
    Scaffold(
        topBar = {
            AppTopAppBar(
                title = stringResource(R.string.about_title),
                navigationIcon = Icons.Filled.Close,
                onNavigationAction = onNavigateBack
            )
        },
        content = { paddingValues ->
            AboutScreenContent(
                paddingValues = paddingValues,
                onViewColorCodeIecTapped = onViewColorCodeIecTapped,
                onViewPreferredValuesIecTapped = onViewPreferredValuesIecTapped,
                onViewPrivacyPolicyTapped = onViewPrivacyPolicyTapped,
                onViewSmdCodeIecTapped = onViewSmdCodeIecTapped,
                onRateThisAppTapped = onRateThisAppTapped,
                onViewOurAppsTapped = onViewOurAppsTapped,
                onDonateTapped = onDonateTapped
            )
        }
    )
}

@Composable
private fun AboutScreenContent(
    paddingValues: PaddingValues,
    onViewPrivacyPolicyTapped: () -> Unit,
    onViewColorCodeIecTapped: () -> Unit,
    onViewPreferredValuesIecTapped: () -> Unit,
    onViewSmdCodeIecTapped: () -> Unit,
    onRateThisAppTapped: () -> Unit,
    onViewOurAppsTapped: () -> Unit,
    onDonateTapped: () -> Unit
) {
    // Padding comes after verticalScroll, so the scroll area fills the whole screen while the
    // top-bar inset and side padding sit inside the scrolled content and move with it. The side
    // padding comes from a dimension resource so it can match other screens.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .padding(paddingValues).padding(horizontal = dimensionResource(R.dimen.app_side_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(12.dp))
        AuthorCard()
        Spacer(Modifier.height(16.dp))
        // Passes string resource IDs rather than resolved text, so this call does no string lookup
        // of its own.
        AppInfoCard(R.string.version, R.string.last_updated)
        Spacer(Modifier.height(16.dp))

        // Takes an array of entries so that one card can hold several rows; here it holds only the
        // privacy policy row, and the IEC section below uses the same call with three.
        AppArrowCardButton(arrayOf(
            ArrowCardButtonContents(
                imageVector = Icons.Outlined.Policy,
                text = stringResource(R.string.about_view_privacy_policy),
                onClick = onViewPrivacyPolicyTapped
            )
        ))

        Spacer(Modifier.height(32.dp))
        // Section headline; its 12dp bottom padding separates it from the card that follows, in
        // place of a Spacer.
        Text(
            modifier = Modifier.padding(bottom = 12.dp),
            text = stringResource(R.string.about_description),
            style = textStyleHeadline()
        )
        // Five paragraphs are separated by 12dp spacers, with none after the last one, so the
        // card's own 12dp inner padding closes the block evenly on all sides.
        AppCard {
            Column(Modifier.padding(12.dp)) {
                Text(text = stringResource(R.string.about_description_1))
                Spacer(Modifier.height(12.dp))
                Text(text = stringResource(R.string.about_description_2))
                Spacer(Modifier.height(12.dp))
                Text(text = stringResource(R.string.about_description_3))
                Spacer(Modifier.height(12.dp))
                Text(text = stringResource(R.string.about_description_4))
                Spacer(Modifier.height(12.dp))
                Text(text = stringResource(R.string.about_description_5))
            }
        }
        Spacer(Modifier.height(32.dp))
        Text(
            modifier = Modifier.padding(bottom = 12.dp).align(Alignment.Start),
            text = stringResource(R.string.about_iec_header_text),
            style = textStyleHeadline()
        )
        // The three IEC rows appear in this order (color code, preferred values, SMD code), and
        // each row's onClick is the callback of the same name taken from AboutScreen.
        AppArrowCardButton(arrayOf(
            ArrowCardButtonContents(
                imageVector = Icons.Outlined.Colorize,
                text = stringResource(R.string.about_standard_iec_button),
                onClick = onViewColorCodeIecTapped
            ),
            ArrowCardButtonContents(
                imageVector = Icons.Outlined.Search,
                text = stringResource(R.string.about_preferred_values_iec_button),
                onClick = onViewPreferredValuesIecTapped
            ),
            ArrowCardButtonContents(
                imageVector = Icons.Outlined.Memory,
                text = stringResource(R.string.about_smd_iec_button),
                onClick = onViewSmdCodeIecTapped
            )
        ))
        Spacer(Modifier.height(32.dp))
        // Reuses the button group from the home screen package, so the rate, apps and donate
        // actions look and behave alike on both screens.
        OurAppsButtons(
            onRateThisAppTapped = onRateThisAppTapped,
            onViewOurAppsTapped = onViewOurAppsTapped,
            onDonateTapped = onDonateTapped
        )
        // A larger 48dp gap at the end leaves empty space below the last buttons when the list is
        // scrolled to the bottom.
        Spacer(Modifier.height(48.dp))
    }
}

@AppScreenPreviews
@Composable
private fun AboutPreview() {
    // Empty lambdas let the preview render every row and button, and tapping them does nothing.
    ResistorCalculatorTheme {
        AboutScreen(
            onNavigateBack = {},
            onViewPrivacyPolicyTapped = {},
            onViewColorCodeIecTapped = {},
            onViewPreferredValuesIecTapped = {},
            onViewSmdCodeIecTapped = {},
            onRateThisAppTapped = {},
            onViewOurAppsTapped = {},
            onDonateTapped = {}
        )
    }
}
