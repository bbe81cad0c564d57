/*
 * Pairs a label with an icon for one navigation bar entry.
 */
package com.renvono.sharedcomponents.data

import androidx.compose.ui.graphics.vector.ImageVector

data class NavigationBarOptions(val label: String, val icon: ImageVector)
