/*
 * Draws a series or parallel calculator from a Circuit snapshot and reports every edit through
 * onUpdate as count, index and text. The field text lives here, in ten remembered states. The
 * Circuit supplies the count, the per-field error flags and the total, which the model recomputes
 * after each report. The shared reset flag empties the local texts and tells the dropdown and
 * fields to reset themselves.
 */
package com.renvono.resistancecalculator.ui.screens.circuit

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvono.resistancecalculator.R
import com.renvono.resistancecalculator.model.circuit.Circuit
import com.renvono.sharedcomponents.composables.AppDropDownMenu
import com.renvono.sharedcomponents.composables.AppMenuTopAppBar
import com.renvono.sharedcomponents.composables.AppTextField
import com.renvono.sharedcomponents.text.textStyleHeadline

/** Series or parallel calculator: a resistor count, one field per resistor and the total. */
@Composable
fun CircuitCalculatorScreen(
    title: Int,
    painter: Int,
    circuit: Circuit,
    openMenu: MutableState<Boolean>,
    reset: MutableState<Boolean>,
    popBack: () -> Unit,
    onReset: () -> Unit,
    onAbout: () -> Unit,
    onUpdate: (Int, Int, String) -> Unit
) {
    // Ten slots match the ten values the Circuit keeps and the dropdown's maximum of 10, so
    // indexes 0 to 9 fit both lists.
    val texts = remember { List(10) { mutableStateOf("") } }
    // Also empties the hidden fields, which the model has cleared too.
    LaunchedEffect(reset.value) { if (reset.value) texts.forEach { it.value = "" } }
    Scaffold(
        topBar = {
            AppMenuTopAppBar(
                title = stringResource(title),
                interactionSource = remember { MutableInteractionSource() },
                openMenu = openMenu,
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationIconTapped = popBack,
                actions = {
                    CircuitCalculatorScreenAppMenu(
                        onClearSelectionsTapped = onReset,
                        openMenu = openMenu,
                        onAboutTapped = onAbout
                    )
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimensionResource(R.dimen.app_side_padding)),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Image(
                painter = painterResource(painter),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            // Changing the count sends the first field's current text again at index 0. That
            // leaves the values as they are but makes the model recompute errors and the total
            // over the new count; for example, going from 3 to 2 drops the third resistor from the
            // sum.
            AppDropDownMenu(
                hintText = stringResource(R.string.circuit_number_of_resistors),
                value = circuit.numberOfResistors.toString(),
                valuesList = (2..10).map { it.toString() },
                reset = reset.value,
                onValueChanged = { count -> onUpdate(count.toInt(), 0, texts[0].value) }
            )
            // Only the first numberOfResistors fields are composed. Hidden fields keep their text
            // in texts, and the model keeps their values, so raising the count shows them again
            // with what was typed. Each edit writes the local text first, then reports it with the
            // current count.
            repeat(circuit.numberOfResistors) { index ->
                AppTextField(
                    hintText = stringResource(R.string.circuit_resistor_hint, index + 1),
                    value = texts[index],
                    reset = reset.value,
                    isError = circuit.errors[index],
                    errorText = stringResource(R.string.error_invalid_resistance),
                    onValueChanged = { text ->
                        texts[index].value = text
                        onUpdate(circuit.numberOfResistors, index, text)
                    }
                )
            }
            // An empty total means an entry is in error or no resistor has a usable positive
            // value, so the headline is left out.
            if (circuit.total.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.circuit_total, circuit.total),
                    style = textStyleHeadline()
                )
            }
        }
    }
}
