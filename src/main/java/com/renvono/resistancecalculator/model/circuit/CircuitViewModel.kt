/*
 * Keeps one Circuit in a StateFlow. Each edit replaces it with the result of Circuit.updated, and
 * clear puts back a fresh default Circuit with two empty resistors.
 */
package com.renvono.resistancecalculator.model.circuit

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CircuitViewModel : ViewModel() {
    private val state = MutableStateFlow(Circuit())
    val circuit: StateFlow<Circuit> = state

    fun clear() {
        state.value = Circuit()
    }

    fun updateValues(numberOfResistors: Int, index: Int, value: String, isSeries: Boolean) {
        state.value = state.value.updated(numberOfResistors, index, value, isSeries)
    }
}
