package com.renvono.resistancecalculator.model.circuit

import com.renvono.resistancecalculator.util.resistor.toResistanceText

/** The circuit shown: resistor count, typed values (ohms), entries in error and the total text. */
data class Circuit(
    val numberOfResistors: Int = 2,
    val values: List<String> = List(10) { "" },
    val errors: List<Boolean> = List(10) { false },
    val total: String = ""
)

/** This circuit with [value] at [index] among [numberOfResistors] resistors, and its new total. */
fun Circuit.updated(numberOfResistors: Int, index: Int, value: String, isSeries: Boolean): Circuit {
    val values = this.values.toMutableList().also { it[index] = value }
    val ohms = values.map { text -> text.toDoubleOrNull()?.takeIf { it > 0 && it.isFinite() } }
    val errors = values.indices.map { it < numberOfResistors && values[it].isNotEmpty() && ohms[it] == null }
    val used = ohms.take(numberOfResistors).filterNotNull()
    val total = when {
        errors.any { it } || used.isEmpty() -> ""
        isSeries -> used.sum().toResistanceText()
        else -> (1 / used.sumOf { 1 / it }).toResistanceText()
    }
    return Circuit(numberOfResistors, values, errors, total)
}
