/*
 * Lists the apps the shared components can point to, each a singleton carrying the address of its
 * store page.
 */
package com.renvono.sharedcomponents.data

sealed class Apps(val playstore: String) {
    data object Capacitor : Apps("https://play.google.com/store/apps/details?id=com.example.capacitorcalculator")
    data object Inductor : Apps("https://play.google.com/store/apps/details?id=com.example.inductancecalculator")
    data object Resistor : Apps("https://play.google.com/store/apps/details?id=com.example.resistancecalculator")
}
