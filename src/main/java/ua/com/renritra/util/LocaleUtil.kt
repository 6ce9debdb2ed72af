/*
 * Supplies the string resource id for the language settings title.
 */
package ua.com.renritra.util

import androidx.annotation.StringRes
import ua.com.renritra.R

@StringRes
fun getLocaleTitleRes(): Int {
    return R.string.settings_language_title
}
