/*
 * Builds the top bars and the bottom navigation bar. The two menu bars share a private overflow
 * menu whose visibility is the caller's openMenu state. The more button sets it to true, dismissal
 * sets it to false, and the caller's menu items can also set it to false. Each menu bar also
 * starts an effect that passes press interactions from its interaction source, on the navigation
 * icon or on the title, to a collector given the same openMenu.
 */
package com.renvono.sharedcomponents.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.renvono.sharedcomponents.data.NavigationBarOptions

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopAppBar(
    title: String,
    navigationIcon: ImageVector,
    onNavigationAction: () -> Unit
) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onNavigationAction) {
                AppTopAppBarNavigationIcon(navigationIcon)()
            }
        },
    )
}

/** Top bar with a navigation icon and an overflow menu holding [actions]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppMenuTopAppBar(
    title: String,
    interactionSource: MutableInteractionSource,
    openMenu: MutableState<Boolean>,
    navigationIcon: ImageVector,
    onNavigationIconTapped: () -> Unit,
    actions: @Composable ColumnScope.() -> Unit
) {
    // Keyed on interactionSource, so collection restarts only when a different source is passed,
    // and it is cancelled when the bar leaves composition.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect(AppMenuInteractionCollector(openMenu))
    }
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onNavigationIconTapped, interactionSource = interactionSource) {
                AppTopAppBarNavigationIcon(navigationIcon)()
            }
        },
        actions = { OverflowMenu(openMenu = openMenu, actions = actions) },
    )
}

/** Home top bar: title and overflow menu; a press on the title closes the menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppHomeTopAppBar(
    title: String,
    interactionSource: MutableInteractionSource,
    openMenu: MutableState<Boolean>,
    actions: @Composable ColumnScope.() -> Unit
) {
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect(AppHomeInteractionCollector(openMenu))
    }
    // The title's click handler is empty and its indication is null; it exists to emit press
    // interactions into interactionSource without a ripple.
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {},
            )
        },
        actions = { OverflowMenu(openMenu = openMenu, actions = actions) },
    )
}

@Composable
private fun OverflowMenu(openMenu: MutableState<Boolean>, actions: @Composable ColumnScope.() -> Unit) {
    Box {
        IconButton(onClick = { openMenu.value = true }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = "Menu")
        }
        // The menu shows exactly while openMenu is true, and actions is passed as its column
        // content.
        DropdownMenu(
            expanded = openMenu.value,
            onDismissRequest = { openMenu.value = false },
            content = actions,
        )
    }
}

@Composable
fun AppNavigationBar(
    selectedItem: Int,
    onSelectionChanged: (Int) -> Unit,
    options: List<NavigationBarOptions>
) {
    NavigationBar {
        // The list index is the item's identity: a tap reports its index and selectedItem marks
        // the matching item, so an out-of-range value marks none.
        options.forEachIndexed { index, option ->
            NavigationBarItem(
                selected = index == selectedItem,
                onClick = { onSelectionChanged(index) },
                icon = { Icon(imageVector = option.icon, contentDescription = null) },
                label = { Text(text = option.label) },
            )
        }
    }
}
