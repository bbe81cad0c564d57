/*
 * Collects interaction events and closes the menu on a finished press by setting the shared state
 * flag to false.
 */
package com.renvono.sharedcomponents.composables

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class AppMenuInteractionCollector(
    private val showMenu: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // A cancelled press is ignored, so the menu stays open.
        if (value is PressInteraction.Release) {
            showMenu.value = false
        }
    }
}
