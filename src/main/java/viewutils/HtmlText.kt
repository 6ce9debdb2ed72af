/*
 * Shows HTML-formatted strings: a Compose wrapper hosts a TextView, and a TextView extension loads
 * localized string resources. Both convert through ResourceHelper.toSpanned and make links
 * tappable.
 */
package viewutils

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.util.LinkifyCompat
import app.text.ResourceHelper
import app.localization.LocalizedStrings

@Composable
fun LinkifiedText(modifier: Modifier = Modifier, text: String, style: TextStyle) {
    // update runs after the view is created and again on recomposition, so text, size and
    // alignment are reapplied there rather than set once in factory.
    AndroidView(
        modifier = modifier,
        factory = { TextView(it) },
        update = {
            it.text = ResourceHelper.toSpanned(text)
            it.textSize = style.fontSize.value
            it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            if (Patterns.WEB_URL.matcher(text).matches()) {
                // Linkify runs only when the whole raw text matches a web URL; otherwise links
                // already in the HTML spans become clickable through LinkMovementMethod.
                LinkifyCompat.addLinks(it, Linkify.ALL)
            } else {
                it.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    )
}

fun TextView.setTextFromResource(@StringRes stringRes: Int) {
    val text = LocalizedStrings.getLocalizedString(context, stringRes)
    this.text = ResourceHelper.toSpanned(text)
    // Without a movement method, link spans from the HTML would not respond to taps.
    this.movementMethod = LinkMovementMethod.getInstance()
}
