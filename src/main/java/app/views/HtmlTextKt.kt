package app.views

import android.widget.TextView
import androidx.annotation.StringRes
import app.text.ResourceHelper

/**
 * Shows a string resource that holds HTML markup (links, bold) as styled text.
 */
fun TextView.setHtmlText(@StringRes resId: Int) {
    text = ResourceHelper.toSpanned(context.getString(resId))
}
