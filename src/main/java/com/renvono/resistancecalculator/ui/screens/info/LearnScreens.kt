/*
 * Builds three reference pages on one private LearnScreen layout, with each public screen
 * supplying a title, an explanation and a list of CodeValue rows. Colour-code rows come from every
 * BandColor entry, preferred-value rows from every E_SERIES entry, and SMD rows from a fixed list
 * of example codes. LearnScreen puts the explanation above a scrolling table that splits its width
 * one to two between code and value.
 */
package com.renvono.resistancecalculator.ui.screens.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvono.resistancecalculator.R
import com.renvono.resistancecalculator.util.resistor.BandColor
import com.renvono.resistancecalculator.util.resistor.E_SERIES
import com.renvono.resistancecalculator.util.resistor.formatted
import com.renvono.sharedcomponents.composables.AppDivider
import com.renvono.sharedcomponents.composables.AppTopAppBar
import com.renvono.sharedcomponents.text.onSurfaceVariant
import com.renvono.sharedcomponents.text.textStyleBody
import java.math.BigDecimal

@Composable
fun LearnColorCodesScreen(onClickArrowBack: () -> Unit) = LearnScreen(
    title = R.string.title_learn_color_codes,
    text = R.string.learn_color_codes_text,
    rows = BandColor.entries.map { band ->
        val multiplier = "×" + BigDecimal.ONE.movePointRight(band.exponent).toPlainString()
        val ppm = band.ppm?.let { "$it ppm/K" }
        // listOfNotNull drops the fields a colour lacks, so a band with no digit, tolerance or ppm
        // shows only its multiplier. joinToString separates the remaining fields with ", ".
        CodeValue(band.name, listOfNotNull(band.digit?.toString(), multiplier, band.tolerance, ppm).joinToString())
    },
    onClickArrowBack = onClickArrowBack,
)

@Composable
fun LearnPreferredValuesScreen(onClickArrowBack: () -> Unit) = LearnScreen(
    title = R.string.title_learn_preferred_values,
    text = R.string.learn_preferred_values_text,
    rows = E_SERIES.map { series ->
        val values = if (series.values.size > 24) "" else ": " + series.values.joinToString { "${it / 10}" }
        CodeValue(series.name, "±${series.tolerance.formatted()}%$values")
    },
    onClickArrowBack = onClickArrowBack,
)

@Composable
fun LearnSmdCodesScreen(onClickArrowBack: () -> Unit) = LearnScreen(
    title = R.string.title_learn_smd_codes,
    text = R.string.learn_smd_codes_text,
    rows = listOf(
        CodeValue("472", "4.7 kΩ"),
        CodeValue("103", "10 kΩ"),
        CodeValue("4702", "47 kΩ"),
        CodeValue("4R7", "4.7 Ω"),
        CodeValue("R47", "0.47 Ω"),
        CodeValue("01C", "10 kΩ"),
        CodeValue("68X", "49.9 Ω"),
    ),
    onClickArrowBack = onClickArrowBack,
)

/** A scrollable page: an explanation, then one row per code and its value. */
@Composable
private fun LearnScreen(title: Int, text: Int, rows: List<CodeValue>, onClickArrowBack: () -> Unit) {
    // verticalScroll comes before padding(paddingValues), so the scrolling area spans the whole
    // screen and the bar's padding scrolls with the content.
    Scaffold(
        topBar = {
            AppTopAppBar(
                title = stringResource(title),
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationAction = onClickArrowBack,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(dimensionResource(R.dimen.app_side_padding)),
        ) {
            Text(text = stringResource(text), style = textStyleBody())
            Spacer(Modifier.height(16.dp))
            // Each row is followed by a divider, the last row included.
            rows.forEach { row ->
                Row(modifier = Modifier.padding(vertical = 12.dp).fillMaxWidth()) {
                    // Weights 1 and 2 give the code a third of the row width and the value two
                    // thirds.
                    Text(text = row.code, modifier = Modifier.weight(1f), style = textStyleBody())
                    Text(text = row.value, modifier = Modifier.weight(2f), style = textStyleBody().onSurfaceVariant())
                }
                AppDivider()
            }
        }
    }
}
