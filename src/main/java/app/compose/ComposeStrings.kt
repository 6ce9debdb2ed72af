@file:JvmName("ComposeStringsKt")

package app.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.localization.LocalizedStrings

/**
 * Composable string lookup that goes through LocalizedStrings rather than the platform resources,
 * so the text can come from the app's own localization layer. The Kotlin form of
 * ComposeStringsKt.java, which Kotlin composables can call.
 */
@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int): String {
    // Reading the configuration makes the caller recompose when it changes, and the string is
    // fetched again.
    LocalConfiguration.current
    return LocalizedStrings.getLocalizedString(LocalContext.current, id)
}
