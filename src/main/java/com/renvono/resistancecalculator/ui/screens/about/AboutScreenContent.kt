/*
 * A preview-only composable that draws AboutScreen in the IDE with every callback as a no-op, so
 * taps in the preview do nothing.
 */
package com.renvono.resistancecalculator.ui.screens.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun AboutScreenContent() {
    AboutScreen(
        onViewColorCodeIecTapped = { },
        onDonateTapped = { },
        onViewOurAppsTapped = { },
        onViewPrivacyPolicyTapped = { },
        onRateThisAppTapped = { },
        onViewSmdCodeIecTapped = { },
        onViewPreferredValuesIecTapped = { },
        onNavigateBack = { }
    )
}
