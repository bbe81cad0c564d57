/*
 * Keeps the user's resistor choices and the E-series card in two StateFlows. Any change of value,
 * units, bands or band count hides the card by resetting it to a default ESeriesCardContent, whose
 * isVisible is false. Only validate, or useNearestValue, which calls it, fills the card from
 * eSeriesCheck on the current resistor.
 */
package com.renvono.resistancecalculator.model.vtc

import androidx.lifecycle.ViewModel
import com.renvono.resistancecalculator.data.ESeriesCardContent
import com.renvono.resistancecalculator.util.resistor.eSeriesCheck
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ValueToColorViewModel : ViewModel() {
    private val _resistor = MutableStateFlow(ResistorVtc())
    val resistor: StateFlow<ResistorVtc> = _resistor.asStateFlow()
    private val _eSeriesCardContent = MutableStateFlow(ESeriesCardContent())
    val eSeriesCardContent: StateFlow<ESeriesCardContent> = _eSeriesCardContent.asStateFlow()

    fun updateValues(resistance: String, units: String, band5: String, band6: String) {
        _resistor.update { it.copy(resistance = resistance, units = units, band5 = band5, band6 = band6) }
        // Hides any earlier check result, because it no longer matches the edited values.
        _eSeriesCardContent.value = ESeriesCardContent()
    }

    fun updateNavBarSelection(selection: Int) {
        _resistor.update { it.copy(navBarSelection = selection) }
        _eSeriesCardContent.value = ESeriesCardContent()
    }

    fun validate() {
        _eSeriesCardContent.value = _resistor.value.eSeriesCheck()
    }

    /** Sets the resistance to the nearest standard value, checks it again and returns its text. */
    fun useNearestValue(): String {
        // This is read before validate runs, since validate replaces the card that holds this
        // value.
        val value = _eSeriesCardContent.value.nearestValue
        _resistor.update { it.copy(resistance = value) }
        validate()
        return value
    }

    /** Empties the choices, keeping the band count shown by the navigation bar. */
    fun clear() {
        _resistor.update { ResistorVtc(navBarSelection = it.navBarSelection) }
        _eSeriesCardContent.value = ESeriesCardContent()
    }
}
