/*
 * Hides a menu when a press completes, by clearing a shared visibility flag from a stream of
 * interactions.
 */
package com.renvono.sharedcomponents.composables

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class AppHomeInteractionCollector(
    private val showMenu: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Press and Cancel events leave the flag unchanged.
        if (value is PressInteraction.Release) {
            showMenu.value = false
        }
    }
}
