/*
 * Builds cards that show text from string resources and tappable cards that open an app's store
 * listing. Both store cards call one private helper with the Context and Apps the caller passes,
 * so the link each opens is whatever apps.playstore holds.
 */
package com.renvono.sharedcomponents.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvono.sharedcomponents.R
import com.renvono.sharedcomponents.composables.AppCard
import com.renvono.sharedcomponents.data.Apps

@Composable
fun AuthorCard() {
    AppCard {
        Text(text = stringResource(R.string.author), modifier = Modifier.padding(16.dp))
    }
}

/**
 * versionRes and lastUpdatedRes are string resource ids, each shown on its own line.
 */
@Composable
fun AppInfoCard(versionRes: Int, lastUpdatedRes: Int) {
    AppCard {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(versionRes))
            Text(text = stringResource(lastUpdatedRes))
        }
    }
}

private fun openStore(context: Context, apps: Apps) {
    // ACTION_VIEW on the parsed link lets the system pick the app that handles it.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(apps.playstore)))
}

/** Full-width app graphic opening the app's store page. */
@Composable
fun MobileAppFeatureCard(image: Int, context: Context, apps: Apps) {
    Card(onClick = { openStore(context, apps) }, modifier = Modifier.fillMaxWidth()) {
        // FillWidth scales the image to the card's width and keeps its aspect ratio, so the card's
        // height follows the image.
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
fun MobileAppCard(name: String, text: String, image: Int, context: Context, apps: Apps) {
    // The top padding spaces consecutive app cards apart; the image is fixed at 64 dp and the text
    // column sits to its right.
    Card(
        onClick = { openStore(context, apps) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = name, style = MaterialTheme.typography.titleMedium)
                Text(text = text)
            }
        }
    }
}
