/*
 * Answers whether the device runs Android 7 (API 24) or newer.
 */
package com.renvono.resistancecalculator.util

import android.os.Build

object Sdk {
    fun isAtLeastAndroid7(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
