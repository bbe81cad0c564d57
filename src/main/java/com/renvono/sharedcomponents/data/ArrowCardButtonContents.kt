/*
 * Holds the icon, label and click action for one arrow card button.
 */
package com.renvono.sharedcomponents.data

import androidx.compose.ui.graphics.vector.ImageVector

data class ArrowCardButtonContents(
    val imageVector: ImageVector,
    val text: String,
    val onClick: () -> Unit
)
