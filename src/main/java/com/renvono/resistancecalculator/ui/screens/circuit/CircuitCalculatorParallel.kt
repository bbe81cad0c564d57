/*
 * Previews CircuitCalculatorScreen set up for parallel resistors, in light and dark themes, with
 * an empty Circuit and no-op callbacks.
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
private fun CircuitCalculatorParallel() {
    // Both states start false and are remembered, so the preview opens with the menu closed and no
    // reset pending.
    CircuitCalculatorScreen(
        title = R.string.title_parallel_resistors,
        painter = R.drawable.img_parallel_resistors,
        circuit = Circuit(),
        openMenu = remember { mutableStateOf(false) },
        reset = remember { mutableStateOf(false) },
        onReset = { },
        onAbout = { },
        popBack = { },
        onUpdate = { _, _, _ -> }
    )
}
