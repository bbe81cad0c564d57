/*
 * Defines two dropdown menu entries, About and App Theme, each showing a text label with a leading
 * icon, plus a preview that renders them alongside shared menu items. The About entry passes its
 * callback straight through. The App Theme entry first sets the caller's openMenu flag to false
 * and then runs its callback.
 */
package com.renvono.resistancecalculator.ui.composables

import android.graphics.Picture
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.renvono.resistancecalculator.ui.theme.ResistorCalculatorTheme
import com.renvono.sharedcomponents.composables.AppComponentPreviews
import com.renvono.sharedcomponents.composables.ClearSelectionsMenuItem
import com.renvono.sharedcomponents.composables.FeedbackMenuItem
import com.renvono.sharedcomponents.composables.ShareImageMenuItem
import com.renvono.sharedcomponents.composables.ShareTextMenuItem

/**
 * onAboutTapped is used directly as onClick, so tapping About does not change any menu state; the
 * caller must close the menu itself if needed.
 */
@Composable
fun AboutAppMenuItem(onAboutTapped: () -> Unit) {
    DropdownMenuItem(
        text = { Text(text = "About") },
        onClick = onAboutTapped,
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = "App Info and Resources",
            )
        },
    )
}

@Composable
fun AppThemeMenuItem(
    openMenu: MutableState<Boolean>,
    onThemeSelected: () -> Unit
) {
    // openMenu is set to false before onThemeSelected runs, so the callback sees the menu flag
    // already cleared.
    DropdownMenuItem(
        text = { Text(text = "App Theme") },
        onClick = {
            openMenu.value = false
            onThemeSelected()
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Menu,
                contentDescription = "App Theme",
            )
        },
    )
}

@AppComponentPreviews
@Composable
private fun MenuItemsPreview() {
    // One remembered flag, starting at false, is passed to every preview item that takes openMenu,
    // so they all share it.
    val showMenu = remember { mutableStateOf(false) }

    ResistorCalculatorTheme {
        Column {
            AboutAppMenuItem(onAboutTapped = { })
            ClearSelectionsMenuItem(onClearSelectionsTapped = { })
            FeedbackMenuItem(appName = "app", openMenu = showMenu)
            ShareImageMenuItem(
                applicationId = "applicationId",
                openMenu = showMenu,
                picture = Picture(),
            )
            ShareTextMenuItem(shareText = "text", openMenu = showMenu)
        }
    }
}
