/*
 * Holds the shared Compose building blocks: a decimal text field, a read-only drop-down picker, a
 * button, card and divider wrappers, a card of tappable rows and a theme-choice dialog. None of
 * them keeps the chosen values. Text, selections and theme modes flow out through callbacks, and
 * the caller feeds them back in as parameters, along with a reset flag that blanks the text field
 * and the picker. The only local state is whether the drop-down's menu is open.
 */
package com.renvono.sharedcomponents.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.renvono.sharedcomponents.data.ArrowCardButtonContents
import com.renvono.sharedcomponents.data.ThemeMode

/** Decimal number field; the caller stores the text in [value] from [onValueChanged]. */
@Composable
fun AppTextField(
    hintText: String,
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    reset: Boolean,
    isError: Boolean,
    errorText: String,
    onValueChanged: (String) -> Unit
) {
    // Runs whenever reset changes but clears the shared text only on a change to true; while reset
    // stays true it does not run again, so later edits are kept.
    LaunchedEffect(reset) { if (reset) value.value = "" }
    // onValueChange only reports the new text, so the field shows nothing new until the caller
    // writes it into value; KeyboardType.Decimal only picks the keyboard, so the text is not
    // checked here.
    OutlinedTextField(
        value = value.value,
        onValueChange = { onValueChanged(it) },
        modifier = modifier.fillMaxWidth(),
        label = { Text(text = hintText) },
        supportingText = if (isError) {
            { Text(text = errorText) }
        } else {
            // Null leaves the field without a supporting line when there is no error.
            null
        },
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDropDownMenu(
    hintText: String,
    modifier: Modifier = Modifier,
    value: String,
    valuesList: List<String>,
    reset: Boolean,
    leadingIcon: (@Composable (String) -> Unit)? = null,
    onValueChanged: (String) -> Unit
) {
    // Whether the menu is open is the only state kept here; it is remembered across recompositions
    // and starts closed.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier.fillMaxWidth(),
    ) {
        // While reset is true the field shows empty text but value is not changed, so the old
        // selection shows again once reset turns false unless the caller has replaced it.
        OutlinedTextField(
            value = if (reset) "" else value,
            onValueChange = {},
            modifier = Modifier
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth(),
            readOnly = true,
            label = { Text(text = hintText) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            singleLine = true,
        )
        // Choosing an entry closes the menu before reporting it, while dismissing by tapping
        // outside only closes it.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            valuesList.forEach { entry ->
                DropdownMenuItem(
                    text = { Text(text = entry) },
                    onClick = {
                        expanded = false
                        onValueChanged(entry)
                    },
                    leadingIcon = leadingIcon?.let { { it(entry) } },
                )
            }
        }
    }
}

@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onButtonTapped: () -> Unit
) {
    Button(onClick = onButtonTapped, modifier = modifier, enabled = isEnabled) {
        Text(text = text)
    }
}

@Composable
fun AppCard(content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) { content() }
}

@Composable
fun AppDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier)
}

/** One card with a tappable row per entry, divided by lines. */
@Composable
fun AppArrowCardButton(contents: Array<ArrowCardButtonContents>) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // A divider goes before each entry but the first, so n entries get n - 1 dividers.
        contents.forEachIndexed { index, entry ->
            if (index > 0) AppDivider()
            // clickable comes before padding, so the padded area is part of the tap target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = entry.onClick)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(imageVector = entry.imageVector, contentDescription = null)
                // weight(1f) takes the spare width and pushes the arrow to the row's end.
                Text(
                    text = entry.text,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                )
            }
        }
    }
}

@Composable
fun AppThemeDialog(
    currentThemeMode: ThemeMode,
    onSelect: (ThemeMode) -> Unit,
    onDismiss: () -> Unit
) {
    // Picking a mode only calls onSelect, and the dialog stays open until the caller stops showing
    // it; the only button, Cancel, calls onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(text = "Cancel") }
        },
        title = { Text(text = "App Theme") },
        text = {
            Column {
                // Rows follow the enum's declaration order.
                ThemeMode.entries.forEach { mode ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(selected = mode == currentThemeMode) { onSelect(mode) }
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null so the row's selectable handles the tap, giving one
                        // click target per row.
                        RadioButton(selected = mode == currentThemeMode, onClick = null)
                        Text(
                            modifier = Modifier.padding(start = 16.dp),
                            text = when (mode) {
                                ThemeMode.SYSTEM_DEFAULT -> "System default"
                                ThemeMode.LIGHT -> "Light"
                                ThemeMode.DARK -> "Dark"
                            },
                        )
                    }
                }
            }
        },
    )
}
