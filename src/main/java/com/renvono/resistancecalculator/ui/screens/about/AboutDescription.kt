/*
 * Shows the about screen's two description paragraphs as body text in the surface-variant color.
 * It is an extension on ColumnScope, so it has to be called inside a Column, which stacks the
 * paragraphs.
 */
package com.renvono.resistancecalculator.ui.screens.about

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvono.resistancecalculator.R
import com.renvono.sharedcomponents.text.onSurfaceVariant
import com.renvono.sharedcomponents.text.textStyleBody

@Composable
fun ColumnScope.AboutDescription() {
    Text(
        text = stringResource(R.string.about_description_01),
        modifier = Modifier.padding(16.dp),
        style = textStyleBody().onSurfaceVariant()
    )

    // Top padding is zero because the first paragraph's 16dp bottom padding already separates the
    // two, which keeps the gap at 16dp instead of 32dp.
    Text(
        text = stringResource(R.string.about_description_02),
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        style = textStyleBody().onSurfaceVariant()
    )
}
