/*
 * Previews CircuitCalculatorScreen set up for series resistors, in light and dark themes, with an
 * empty Circuit and no-op callbacks.
 */
package com.renvono.resistancecalculator.ui.screens.circuit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.renvono.resistancecalculator.R
import com.renvono.resistancecalculator.model.circuit.Circuit

@PreviewLightDark
@Composable
private fun CircuitCalculatorSeries() {
    // Only the title and image differ from the parallel preview, so both screens share one layout
    // driven by these resources.
    CircuitCalculatorScreen(
        title = R.string.title_series_resistors,
        painter = R.drawable.img_series_resistors,
        circuit = Circuit(),
        openMenu = remember { mutableStateOf(false) },
        reset = remember { mutableStateOf(false) },
        onReset = { },
        onAbout = { },
        popBack = { },
        onUpdate = { _, _, _ -> }
    )
}
