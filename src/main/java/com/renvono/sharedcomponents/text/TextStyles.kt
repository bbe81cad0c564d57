/*
 * Maps three named text roles onto slots of the current Material 3 typography, and recolors any
 * style with the theme's onSurfaceVariant color; each must be called during composition.
 */
package com.renvono.sharedcomponents.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun textStyleHeadline(): TextStyle = MaterialTheme.typography.headlineSmall

@Composable
fun textStyleBody(): TextStyle = MaterialTheme.typography.bodyLarge

@Composable
fun textStyleCallout(): TextStyle = MaterialTheme.typography.labelLarge

@Composable
fun TextStyle.onSurfaceVariant(): TextStyle = copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
