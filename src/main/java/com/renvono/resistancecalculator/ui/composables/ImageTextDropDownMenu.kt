/*
 * Wraps the shared AppDropDownMenu, resolving the hint from a string resource id and, for band
 * lists, adding a colour swatch before each entry.
 */
package com.renvono.resistancecalculator.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvono.resistancecalculator.util.resistor.BandColor
import com.renvono.sharedcomponents.composables.AppDropDownMenu

/** An AppDropDownMenu whose entries ("Gold ±5%") show a swatch of their colour when [isBandSelection]. */
@Composable
fun ImageTextDropDownMenu(
    modifier: Modifier,
    hintText: Int,
    value: String,
    valuesList: List<String>,
    reset: Boolean,
    isBandSelection: Boolean,
    onValueChanged: (String) -> Unit
) {
    AppDropDownMenu(
        hintText = stringResource(hintText),
        modifier = modifier,
        value = value,
        valuesList = valuesList,
        reset = reset,
        leadingIcon = if (isBandSelection) {
            { entry -> Box(Modifier.size(24.dp).background(BandColor.valueOf(entry.substringBefore(' ')).color)) }
        } else {
            null
        },
        onValueChanged = onValueChanged,
    )
}
