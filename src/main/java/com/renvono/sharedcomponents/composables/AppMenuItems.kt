/*
 * Builds the overflow-menu entries shared across screens, each a DropdownMenuItem with a leading
 * icon made by one private helper. The feedback, share-text and share-image entries first close
 * the menu through the shared openMenu state and then hand off to another app with an Intent. The
 * clear-selections entry only calls its callback.
 */
package com.renvono.sharedcomponents.composables

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import com.renvono.sharedcomponents.R
import java.io.File

@Composable
private fun MenuItem(text: String, icon: ImageVector, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { Text(text = text) },
        onClick = onClick,
        leadingIcon = { Icon(imageVector = icon, contentDescription = null) },
    )
}

@Composable
fun ClearSelectionsMenuItem(onClearSelectionsTapped: () -> Unit) {
    MenuItem(text = "Clear selections", icon = Icons.Default.Clear, onClick = onClearSelectionsTapped)
}

/** Opens an email app addressed to the feedback address. */
@Composable
fun FeedbackMenuItem(appName: String, openMenu: MutableState<Boolean>) {
    val context = LocalContext.current
    // The address comes from a string resource and goes into EXTRA_EMAIL as an array, the form
    // that extra expects.
    val email = stringResource(R.string.feedback_email)
    MenuItem(text = "Feedback", icon = Icons.Outlined.Feedback) {
        openMenu.value = false
        // ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, "Feedback: $appName")
        context.startActivity(intent)
    }
}

@Composable
fun ShareTextMenuItem(shareText: String, openMenu: MutableState<Boolean>) {
    val context = LocalContext.current
    MenuItem(text = "Share text", icon = Icons.Default.Share) {
        openMenu.value = false
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, shareText)
        // The chooser has no title and lets the user pick the receiving app each time.
        context.startActivity(Intent.createChooser(intent, null))
    }
}

/** Saves [picture] as a PNG in the cache and shares it through the app's FileProvider. */
@Composable
fun ShareImageMenuItem(applicationId: String, openMenu: MutableState<Boolean>, picture: Picture) {
    val context = LocalContext.current
    MenuItem(text = "Share image", icon = Icons.Outlined.Image) {
        openMenu.value = false
        // Width and height are raised to at least 1 because createBitmap rejects zero sizes, such
        // as those of a picture that was never recorded.
        val bitmap = Bitmap.createBitmap(
            picture.width.coerceAtLeast(1),
            picture.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888,
        )
        Canvas(bitmap).drawPicture(picture)
        // The same cache path is used each time, so each share overwrites the previous image;
        // mkdirs creates the images folder when it is absent.
        val file = File(context.cacheDir, "images/resistor.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a FileProvider declared for this id whose paths cover the cache
        // images folder, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "$applicationId.fileprovider", file)
        // The read-permission flag lets the receiving app open the content URI.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
