/*
 * Shows one message template and forwards its localized text on click.
 */
package app.chat.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.localization.getLocalizedString

class MessageTemplateViewHolder(
    val containerView: View
) : RecyclerView.ViewHolder(containerView) {
    fun bindText(@StringRes textRes: Int, listener: ((String) -> Unit)?) {
        // The view is looked up again on every bind rather than cached in the holder.
        val textView = containerView.findViewById<TextView>(ViewIds.templateText)
        val text = containerView.context.getLocalizedString(textRes)
        textView.text = text
        // The click passes the localized string, not the resource id; with a null listener the
        // click does nothing.
        textView.setOnClickListener { listener?.invoke(text) }
    }
}
