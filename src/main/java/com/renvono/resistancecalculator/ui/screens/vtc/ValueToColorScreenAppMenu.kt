/*
 * Supplies the overflow-menu content of the value-to-colour screen as an object that is itself a
 * composable ColumnScope lambda, so it can be passed wherever such a lambda is expected, such as a
 * top bar's actions parameter. Its invoke emits the items top to bottom in a fixed order. The
 * callbacks and the shared openMenu state come from the screen, and the share items set openMenu
 * to false when tapped.
 */
package com.renvono.resistancecalculator.ui.screens.vtc

import android.graphics.Picture
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renvono.resistancecalculator.model.vtc.ResistorVtc
import com.renvono.resistancecalculator.ui.composables.AboutAppMenuItem
import com.renvono.resistancecalculator.ui.composables.AppThemeMenuItem
import com.renvono.resistancecalculator.util.Sdk
import com.renvono.resistancecalculator.util.resistor.shareableText
import com.renvono.sharedcomponents.composables.ClearSelectionsMenuItem
import com.renvono.sharedcomponents.composables.FeedbackMenuItem
import com.renvono.sharedcomponents.composables.ShareImageMenuItem
import com.renvono.sharedcomponents.composables.ShareTextMenuItem

/**
 * A composable lambda that consumes [ColumnScope] and renders the App Menu items.
 */
internal class ValueToColorScreenAppMenu(
    private val onClearSelectionsTapped: () -> Unit,
    private val resistor: ResistorVtc,
    private val openMenu: MutableState<Boolean>,
    private val picture: Picture,
    private val onOpenThemeDialog: () -> Unit,
    private val onAboutTapped: () -> Unit
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(
        scope: ColumnScope
    ) {
        ClearSelectionsMenuItem(
            onClearSelectionsTapped = onClearSelectionsTapped
        )

        // The share text is rebuilt from resistor on every composition of the menu.
        ShareTextMenuItem(
            shareText = resistor.shareableText(),
            openMenu = openMenu
        )

        // Share image is only offered on Android 7 (API 24) and newer.
        if (Sdk.isAtLeastAndroid7()) {
            ShareImageMenuItem(
                applicationId = "com.example.resistancecalculator",
                openMenu = openMenu,
                picture = picture
            )
        }

        FeedbackMenuItem(
            appName = "Resistor Color Code Calculator",
            openMenu = openMenu
        )

        AppThemeMenuItem(
            openMenu = openMenu,
            onThemeSelected = onOpenThemeDialog
        )

        AboutAppMenuItem(
            onAboutTapped = onAboutTapped
        )
    }
}
