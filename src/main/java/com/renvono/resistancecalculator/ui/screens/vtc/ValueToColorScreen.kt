/*
 * Builds the value-to-colour screen in Compose: a top bar with an overflow menu, a bottom bar for
 * picking the band count, and a scrolling form for resistance, units, tolerance and PPM. Input is
 * kept in local state and reported upward through onValueChanged, while the resistor, error flag
 * and card content arrive from the caller as plain values. The bar selection is held locally so
 * the form can show or hide the band dropdowns at once. One remembered Picture is handed to both
 * the menu and the resistor display, so both work on the same instance.
 */
package com.renvono.resistancecalculator.ui.screens.vtc

import android.graphics.Picture
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Looks3
import androidx.compose.material.icons.outlined.Looks4
import androidx.compose.material.icons.outlined.Looks5
import androidx.compose.material.icons.outlined.Looks6
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvono.resistancecalculator.R
import com.renvono.resistancecalculator.constants.DropdownLists
import com.renvono.resistancecalculator.data.ESeriesCardContent
import com.renvono.resistancecalculator.model.vtc.ResistorVtc
import com.renvono.resistancecalculator.ui.composables.ImageTextDropDownMenu
import com.renvono.resistancecalculator.ui.theme.ResistorCalculatorTheme
import com.renvono.sharedcomponents.composables.AppButton
import com.renvono.sharedcomponents.composables.AppDropDownMenu
import com.renvono.sharedcomponents.composables.AppMenuTopAppBar
import com.renvono.sharedcomponents.composables.AppNavigationBar
import com.renvono.sharedcomponents.composables.AppScreenPreviews
import com.renvono.sharedcomponents.composables.AppTextField
import com.renvono.sharedcomponents.data.NavigationBarOptions

@Composable
fun ValueToColorScreen(
    resistor: ResistorVtc,
    selectedBands: Int,
    isError: Boolean,
    openMenu: MutableState<Boolean>,
    reset: MutableState<Boolean>,
    eSeriesCardContent: ESeriesCardContent,
    onOpenThemeDialog: () -> Unit,
    onNavigateBack: () -> Unit,
    onClearSelectionsTapped: () -> Unit,
    onAboutTapped: () -> Unit,
    onValueChanged: (String, String, String, String, Boolean) -> Unit,
    onNavBarSelectionChanged: (Int) -> Unit,
    onValidateResistanceTapped: () -> Unit,
    onUseValueTapped: () -> String,
    onLearnMoreTapped: () -> Unit,
) {
    // Seeded from selectedBands only on the first composition; remember has no key, so a later
    // change to that parameter does not move the bar, and afterwards only the bar's own callback
    // updates it.
    val navBarSelection: MutableIntState = remember { mutableIntStateOf(selectedBands) }
    // Created once per composition lifetime and passed both to the app menu and to
    // ResistorDisplay, so they share this one object across recompositions.
    val picture: Picture = remember { Picture() }
    // The content reads navBarSelection rather than the selectedBands parameter, so the form
    // reacts to a bar tap in the same frame, before the caller's state comes back.
    Scaffold(
        topBar = {
            AppMenuTopAppBar(
                title = stringResource(id = R.string.title_value_to_color),
                interactionSource = remember { MutableInteractionSource() },
                openMenu = openMenu,
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationIconTapped = onNavigateBack,
                actions = {
                    ValueToColorScreenAppMenu(
                        onClearSelectionsTapped = onClearSelectionsTapped,
                        resistor = resistor,
                        openMenu = openMenu,
                        picture = picture,
                        onOpenThemeDialog = onOpenThemeDialog,
                        onAboutTapped = onAboutTapped,
                    ).invoke(this)
                },

                )
        },
        bottomBar = {
            AppNavigationBar(
                selectedItem = navBarSelection.intValue,
                onSelectionChanged = remember(onNavBarSelectionChanged) {
                    { selected ->
                        navBarSelection.intValue = selected; onNavBarSelectionChanged(selected)
                    }
                },
                options = listOf(
                    NavigationBarOptions(
                        label = stringResource(R.string.navbar_three_band),
                        icon = Icons.Outlined.Looks3,
                    ),
                    NavigationBarOptions(
                        label = stringResource(R.string.navbar_four_band),
                        icon = Icons.Outlined.Looks4,
                    ),
                    NavigationBarOptions(
                        label = stringResource(R.string.navbar_five_band),
                        icon = Icons.Outlined.Looks5,
                    ),
                    NavigationBarOptions(
                        label = stringResource(R.string.navbar_six_band),
                        icon = Icons.Outlined.Looks6,
                    ),
                )
            )
        },
    ) { paddingValues ->
        ValueToColorScreenContent(
            paddingValues = paddingValues,
            selectedBands = navBarSelection.intValue,
            picture = picture,
            resistor = resistor,
            isError = isError,
            reset = reset,
            eSeriesCardContent = eSeriesCardContent,
            onValueChanged = onValueChanged,
            onValidateResistanceTapped = onValidateResistanceTapped,
            onUseValueTapped = onUseValueTapped,
            onLearnMoreTapped = onLearnMoreTapped,
        )
    }
}

/**
 * Turns user edits into calls to onValueChanged with the full set of current values. Text edits
 * pass false as the last argument and dropdown picks pass true.
 */
@Composable
private fun ValueToColorScreenContent(
    paddingValues: PaddingValues,
    selectedBands: Int,
    picture: Picture,
    resistor: ResistorVtc,
    isError: Boolean,
    reset: MutableState<Boolean>,
    eSeriesCardContent: ESeriesCardContent,
    onValueChanged: (String, String, String, String, Boolean) -> Unit,
    onValidateResistanceTapped: () -> Unit,
    onUseValueTapped: () -> String,
    onLearnMoreTapped: () -> Unit,
) {
    // Keeps the typed text locally so the field shows keystrokes at once; it is seeded from the
    // resistor only once and is later changed only by typing or by the nearest-value action.
    val resistance: MutableState<String> = remember { mutableStateOf(resistor.resistance) }
    // Scrolling is applied before the scaffold padding, so that padding lies inside the scrolled
    // content and the first and last items can still clear the bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(
                horizontal = dimensionResource(R.dimen.app_side_padding),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Receives the same Picture instance as the app menu.
        ResistorDisplay(picture = picture, resistor = resistor, isError = isError)

        // reset.value is read here and passed to every input, so one flag reaches the text field
        // and all dropdowns together.
        AppTextField(
            hintText = stringResource(R.string.type_resistance_hint),
            modifier = Modifier.padding(top = 32.dp),
            value = resistance,
            reset = reset.value,
            isError = isError,
            errorText = stringResource(R.string.error_invalid_resistance),
            onValueChanged = remember(onValueChanged, resistor) {
                {
                    // Written before the callback so the call below sends the new text;
                    // onValueChanged then gets the new text plus the resistor's current units,
                    // band5 and band6.
                    resistance.value = it
                    onValueChanged(
                        resistance.value,
                        resistor.units,
                        resistor.band5,
                        resistor.band6,
                        false
                    )
                }
            },
        )

        // Keyed on resistor as well as the callback so the lambda is rebuilt when the resistor
        // changes; without that key it would send stale units or bands back upward.
        AppDropDownMenu(
            hintText = stringResource(R.string.units_hint),
            modifier = Modifier.padding(top = 12.dp),
            value = resistor.units,
            valuesList = DropdownLists.UNITS_LIST,
            reset = reset.value,
            onValueChanged = remember(onValueChanged, resistor) {
                {
                    // resistance.value is read when the lambda runs, not when it is built, so the
                    // latest typed text goes out even though that state is not a remember key.
                    onValueChanged(
                        resistance.value,
                        it,
                        resistor.band5,
                        resistor.band6,
                        true
                    )
                }
            },
        )

        // The tolerance dropdown shows for every bar selection except 0; the change fades over 300
        // ms while the height expands or shrinks.
        AnimatedVisibility(
            visible = selectedBands != 0,
            enter = fadeIn(animationSpec = tween(300)) + expandVertically(),
            exit = fadeOut(animationSpec = tween(300)) + shrinkVertically(),
        ) {
            // The picked tolerance replaces band5, and every other field is passed through
            // unchanged.
            ImageTextDropDownMenu(
                modifier = Modifier.padding(top = 12.dp),
                hintText = R.string.tolerance_band_hint,
                value = resistor.band5,
                valuesList = DropdownLists.TOLERANCE_LIST,
                reset = reset.value,
                isBandSelection = true,
                onValueChanged = remember(onValueChanged, resistor) {
                    {
                        onValueChanged(
                            resistance.value,
                            resistor.units,
                            it,
                            resistor.band6,
                            true
                        )
                    }
                },
            )
        }

        // The PPM dropdown shows only when the selection is 3, so it appears only where the
        // tolerance dropdown is also visible.
        AnimatedVisibility(
            visible = selectedBands == 3,
            enter = fadeIn(animationSpec = tween(300)) + expandVertically(),
            exit = fadeOut(animationSpec = tween(300)) + shrinkVertically(),
        ) {
            // The picked PPM value replaces band6, and resistance, units and band5 are passed
            // through unchanged.
            ImageTextDropDownMenu(
                modifier = Modifier.padding(top = 12.dp),
                hintText = R.string.ppm_band_hint,
                value = resistor.band6,
                valuesList = DropdownLists.PPM_LIST,
                reset = reset.value,
                isBandSelection = true,
                onValueChanged = remember(onValueChanged, resistor) {
                    {
                        onValueChanged(
                            resistance.value,
                            resistor.units,
                            resistor.band5,
                            it,
                            true
                        )
                    }
                },
            )
        }

        // Separates the optional dropdowns from the validate button.
        Spacer(Modifier.height(24.dp))

        // Enabled only when the resistor is not empty and no error is flagged, so invalid or blank
        // input never reaches onValidateResistanceTapped.
        AppButton(
            text = stringResource(R.string.vtc_validate_e_series_button),
            modifier = Modifier.fillMaxWidth(),
            isEnabled = !resistor.isEmpty() && !isError,
            onButtonTapped = onValidateResistanceTapped,
        )

        // The nearest-value action writes the string returned by onUseValueTapped into the local
        // resistance state, so the text field shows it right away. This path does not call
        // onValueChanged itself.
        ESeriesCard(
            eSeriesCardContent = eSeriesCardContent,
            onLearnMoreTapped = onLearnMoreTapped,
            onUseNearestValueTapped = remember(onUseValueTapped) {
                { resistance.value = onUseValueTapped() }
            },
        )

        // Gives the last card room above the bottom bar once scrolled to the end.
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Renders the screen for design-time previews under the app theme, using the content built by
 * valueToColorScreenPreviewContent.
 */
@AppScreenPreviews
@Composable
private fun ValueToColorScreenPreview() {
    ResistorCalculatorTheme {
        valueToColorScreenPreviewContent()
    }
}
