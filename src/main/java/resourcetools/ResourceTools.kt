package resourcetools

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.localization.getScreenString

/** The screen's string in the app's chosen language. */
fun Fragment.localizedString(@StringRes stringRes: Int): String = getScreenString(stringRes)
