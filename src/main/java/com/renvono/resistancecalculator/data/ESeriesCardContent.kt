package com.renvono.resistancecalculator.data

/** Result of an E-series check; [nearestValue] is in [units]. */
data class ESeriesCardContent(
    val isVisible: Boolean = false,
    val series: String = "",
    val isStandard: Boolean = false,
    val nearestValue: String = "",
    val units: String = "",
)
