/*
 * Holds the building blocks of the value-to-colour screen. ResistorDisplay draws the resistor and
 * its colour bands and records the same drawing into a Picture owned by the caller. ESeriesCard
 * shows the result of an E-series check, and a preview function fills ValueToColorScreen with
 * sample data. Both composables draw only from the state passed in, and the card emits nothing
 * until its content is marked visible.
 */
package com.renvono.resistancecalculator.ui.screens.vtc

import android.graphics.Picture
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvono.resistancecalculator.R
import com.renvono.resistancecalculator.data.ESeriesCardContent
import com.renvono.resistancecalculator.model.vtc.ResistorVtc
import com.renvono.resistancecalculator.ui.theme.resistor_beige
import com.renvono.resistancecalculator.ui.theme.resistor_blue
import com.renvono.resistancecalculator.ui.theme.resistor_wire
import com.renvono.resistancecalculator.ui.theme.validGreen
import com.renvono.resistancecalculator.ui.theme.warningGold
import com.renvono.resistancecalculator.util.resistor.bandCount
import com.renvono.resistancecalculator.util.resistor.bands
import com.renvono.sharedcomponents.composables.AppCard
import com.renvono.sharedcomponents.text.textStyleBody

/** The resistor and its bands, also recorded into [picture] for Share image; described by its band names. */
@Composable
fun ResistorDisplay(picture: Picture, resistor: ResistorVtc, isError: Boolean) {
    // When isError is set, no bands are drawn and the content description is empty, leaving a
    // plain body on the wire.
    val bands = if (isError) emptyList() else resistor.bands()
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .drawWithCache {
                // Sizes are read in the cache block, which runs again when the canvas size
                // changes, and are truncated to whole pixels for beginRecording.
                val width = size.width.toInt()
                val height = size.height.toInt()
                // Each draw records the canvas content into the picture through a Compose canvas
                // that wraps the recording. It closes the recording before drawing that picture
                // onto the screen canvas.
                onDrawWithContent {
                    val pictureCanvas = androidx.compose.ui.graphics.Canvas(picture.beginRecording(width, height))
                    draw(this, layoutDirection, pictureCanvas, size) {
                        this@onDrawWithContent.drawContent()
                    }
                    picture.endRecording()
                    drawIntoCanvas { it.nativeCanvas.drawPicture(picture) }
                }
            },
        contentDescription = bands.joinToString(),
    ) {
        // The body spans the middle 60% of the width and 80% of the height; for example, on a 300
        // by 120 px canvas it runs from x 60 to 240 and from y 12 to 108.
        val left = size.width * 0.2f
        val width = size.width * 0.6f
        val top = size.height * 0.1f
        val height = size.height * 0.8f
        drawLine(
            color = resistor_wire,
            start = Offset(0f, center.y),
            end = Offset(size.width, center.y),
            strokeWidth = size.height / 10,
        )
        // Resistors with a bandCount below 5 get a beige body; five- and six-band ones get a blue
        // body.
        drawRoundRect(
            color = if (resistor.bandCount < 5) resistor_beige else resistor_blue,
            topLeft = Offset(left, top),
            size = Size(width, height),
            cornerRadius = CornerRadius(size.height / 5),
        )
        // Bands are spaced evenly, with band i centred at left + width·(i+1)/(n+1). Four bands on
        // a 180 px body centre at 36, 72, 108 and 144 px past left, and each is 180/16 = 11.25 px
        // wide.
        val bandWidth = width / 16
        bands.forEachIndexed { index, band ->
            drawRect(
                color = band.color,
                topLeft = Offset(left + width * (index + 1) / (bands.size + 1) - bandWidth / 2, top),
                size = Size(bandWidth, height),
            )
        }
    }
}

/** The E-series check result, hidden until a validation. */
@Composable
fun ESeriesCard(
    eSeriesCardContent: ESeriesCardContent,
    onLearnMoreTapped: () -> Unit,
    onUseNearestValueTapped: () -> Unit,
) {
    // Returns before emitting anything, so a hidden card leaves no spacer either.
    if (!eSeriesCardContent.isVisible) return
    val isStandard = eSeriesCardContent.isStandard
    Spacer(Modifier.height(24.dp))
    AppCard {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(
                    if (isStandard) R.string.vtc_e_series_standard else R.string.vtc_e_series_not_standard,
                    eSeriesCardContent.series
                ),
                color = if (isStandard) validGreen else warningGold,
                style = textStyleBody(),
            )
            // The use-nearest button appears only when the value is not standard; the learn-more
            // button always shows.
            Row {
                if (!isStandard) {
                    // nearestValue is expressed in the card's units, so the two are joined for the
                    // button label.
                    val nearest = "${eSeriesCardContent.nearestValue} ${eSeriesCardContent.units}"
                    val label = stringResource(R.string.vtc_use_nearest_value, nearest)
                    TextButton(onClick = onUseNearestValueTapped) {
                        // Invoked with the button's RowScope to emit the callout-styled label
                        // text.
                        ESeriesTextButtonLabel(label).invoke(this)
                    }
                }
                TextButton(onClick = onLearnMoreTapped) {
                    Text(text = stringResource(R.string.vtc_learn_more))
                }
            }
        }
    }
}

/** The screen with a sample resistor and no-op callbacks, for the preview. */
@Composable
fun valueToColorScreenPreviewContent() = ValueToColorScreen(
    resistor = ResistorVtc(resistance = "4.7", units = "kΩ", band5 = "Gold ±5%"),
    selectedBands = 1,
    isError = false,
    openMenu = remember { mutableStateOf(false) },
    reset = remember { mutableStateOf(false) },
    eSeriesCardContent = ESeriesCardContent(),
    onOpenThemeDialog = {},
    onNavigateBack = {},
    onClearSelectionsTapped = {},
    onAboutTapped = {},
    onValueChanged = { _, _, _, _, _ -> },
    onNavBarSelectionChanged = {},
    onValidateResistanceTapped = {},
    onUseValueTapped = { "" },
    onLearnMoreTapped = {},
)
