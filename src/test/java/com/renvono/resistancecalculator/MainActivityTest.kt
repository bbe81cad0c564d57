/*
 * Base class that launches MainActivity under Robolectric for each test. It gives helpers to find
 * nodes by text, click, type, open the overflow menu and go back. started() hands back Intents in
 * the order the activity launched them.
 */
package com.renvono.resistancecalculator

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.renvono.resistancecalculator.ui.MainActivity
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** Launches MainActivity and works it as a user does. */
@RunWith(RobolectricTestRunner::class)
abstract class MainActivityTest {
    /**
     * The rule launches a new MainActivity before each test.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    fun node(text: String, substring: Boolean = false) = rule.onNodeWithText(text, substring)
    fun tap(text: String) = node(text).performClick()
    /** Below the fold the node may lie under the navigation bar: scroll to it and click it as accessibility does. */
    fun tapBelow(text: String) = node(text).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    /**
     * Scrolls first so fields below the fold can take input.
     */
    fun type(field: String, text: String) = node(field).performScrollTo().performTextInput(text)
    fun menu(item: String) {
        // The overflow menu must be open before its item can be found by text.
        rule.onNodeWithContentDescription("Menu").performClick()
        tap(item)
    }
    fun back() = rule.onNodeWithContentDescription("Back").performClick()
    /**
     * Each call consumes one started Intent from Robolectric's queue.
     */
    fun started(): Intent = Shadows.shadowOf(rule.activity).nextStartedActivity
}
