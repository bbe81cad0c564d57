/*
 * Two multipreview annotations: a composable marked with either gets a Light preview and a
 * night-mode Dark preview.
 */
package com.renvono.sharedcomponents.composables

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class AppScreenPreviews

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class AppComponentPreviews
