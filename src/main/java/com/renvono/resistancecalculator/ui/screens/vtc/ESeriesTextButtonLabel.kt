package com.renvono.resistancecalculator.ui.screens.vtc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renvono.sharedcomponents.text.textStyleCallout

/**
 * Label content of the E-Series text button, styled as a callout.
 */
internal class ESeriesTextButtonLabel(
    private val textButtonLabel: String
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(
        scope: RowScope
    ) = Text(text = textButtonLabel, style = textStyleCallout())
}
