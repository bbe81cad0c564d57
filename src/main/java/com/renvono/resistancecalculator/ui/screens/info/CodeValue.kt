package com.renvono.resistancecalculator.ui.screens.info

/**
 * A number color-code and its value.
 * */
internal data class CodeValue(val code: String, val value: String)
