package strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.localization.getLocalizedString

/** The localized text of a string resource, read in a composable from its context. */
@Composable
fun localizedString(@StringRes stringRes: Int): String = LocalContext.current.getLocalizedString(stringRes)
