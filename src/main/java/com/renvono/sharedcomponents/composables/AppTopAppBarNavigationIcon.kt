/*
 * Wraps a vector so the instance can be called as a composable that draws it as an icon described
 * as Back.
 */
package com.renvono.sharedcomponents.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class AppTopAppBarNavigationIcon(
    private val navigationIcon: ImageVector
) {
    /**
     * The operator lets the instance be called like a function.
     */
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = navigationIcon,
            contentDescription = "Back",
        )
    }
}
