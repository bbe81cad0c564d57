/*
 * The three theme choices read by the app theme and theme dialog.
 */
package com.renvono.sharedcomponents.data

enum class ThemeMode { SYSTEM_DEFAULT, LIGHT, DARK }
