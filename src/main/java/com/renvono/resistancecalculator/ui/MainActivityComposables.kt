/*
 * Holds the root composable lambda that the activity passes to setContent.
 */
package com.renvono.resistancecalculator.ui

import androidx.compose.runtime.Composable

object MainActivityComposables {

    internal val content: @Composable () -> Unit = { MainContent() }
}
