/*
 * Shows a localized string resource as HTML in a TextView and makes its links tappable.
 */
package ua.com.renritra.util

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StringRes
import ua.com.renritra.data.util.ResourceUtils

fun TextView.setWebLink(@StringRes strRes: Int) {
    text = ResourceUtils.toHtmlSpanned(context.getStringL(strRes))
    // Without LinkMovementMethod the HTML links would be shown but would not respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}
