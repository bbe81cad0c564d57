/*
 * Holds the value-to-colour choices. isEmpty is true when either the resistance text or its units
 * are blank.
 */
package com.renvono.resistancecalculator.model.vtc

/** The user's choices; [navBarSelection] 0..3 = 3, 4, 5 or 6 bands. */
data class ResistorVtc(
    val resistance: String = "",
    val units: String = "",
    val band5: String = "",
    val band6: String = "",
    val navBarSelection: Int = 1,
) {
    fun isEmpty(): Boolean = resistance.isEmpty() || units.isEmpty()
}
