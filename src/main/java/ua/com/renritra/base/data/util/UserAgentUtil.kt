/*
 * Builds a user-agent string of the form manufacturer/model from the device's Build fields. Each
 * part is cut to at most 20 characters and formatted with the US locale.
 */
package ua.com.renritra.base.data.util

import android.os.Build
import java.util.Locale

fun getUserAgent(): String {
    return "%s/%s".formatUs(
            Build.MANUFACTURER.truncate(20),
            Build.MODEL.truncate(20)
    )
}

private fun String.formatUs(vararg args: Any?): String {
    return String.format(Locale.US, this, *args)
}

private fun String.truncate(maxLength: Int): String {
    return if (length <= maxLength) {
        this
    } else {
        substring(0, maxLength)
    }
}
