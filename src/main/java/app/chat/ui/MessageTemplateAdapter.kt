/*
 * Lists message templates as string resource ids and reports a tapped template's text to the
 * listener.
 */
package app.chat.ui

import android.view.ViewGroup
import app.ui.ext.inflateChild
import ua.com.renritra.R
import ui.recycler.ItemAdapter

class MessageTemplateAdapter : ItemAdapter<Int, MessageTemplateViewHolder>() {
    var messageClickListener: ((String) -> Unit)? = null

    /**
     * The JVM name avoids a signature clash with the property's own generated setter.
     */
    @JvmName("putMessageClickListener") fun setMessageClickListener(listener: (String) -> Unit) { messageClickListener = listener }

    override fun onBindViewHolder(holder: MessageTemplateViewHolder, position: Int) {
        // The listener is captured when a row is bound, so setting it later only affects rows
        // bound after that.
        holder.bindText(getItem(position), messageClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageTemplateViewHolder(parent.inflateChild(R.layout.item_view_message_template))
}
