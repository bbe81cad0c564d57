/*
 * Holds the app-wide theme choice and whether the theme picker dialog is open. Choosing a theme
 * through setThemeMode also closes the dialog, so callers need no separate close call after a
 * pick.
 */
package com.renvono.resistancecalculator.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvono.sharedcomponents.data.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainViewModel : ViewModel() {
    private val _themeMode = MutableLiveData(ThemeMode.SYSTEM_DEFAULT)
    val themeMode: LiveData<ThemeMode> = _themeMode

    private val _showThemeDialog = MutableStateFlow(false)
    val showThemeDialog: StateFlow<Boolean> = _showThemeDialog

    fun setThemeMode(themeMode: ThemeMode) {
        _themeMode.value = themeMode
        // Closing here means every theme pick dismisses the picker as well.
        closeThemeDialog()
    }

    fun openThemeDialog() {
        _showThemeDialog.value = true
    }

    fun closeThemeDialog() {
        _showThemeDialog.value = false
    }
}
