/*
 * Binds one outgoing chat message row after the base text binding. It formats the row's time and,
 * when the message has a status, restyles the row from the outgoing state mapped from that status:
 * resend icon visibility, bubble background, text colours and status label.
 */
package ua.com.renritra.screen.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.ext.getColorCompat
import app.ui.ext.invisible
import app.ui.ext.show
import chat3.UiChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter
import statemapper.toOutgoingState
import ua.com.renritra.R

class CustomOutcomingTextMessageViewHolder(view: View, payload: Any?) :
    MessageHolders.OutcomingTextMessageViewHolder<UiChatMessage>(view, payload) {

    override fun onBind(message: UiChatMessage?) {
        if (message == null) return;

        super.onBind(message)

        val messageStatus = itemView.findViewById<TextView>(R.id.messageStatus)
        val messageText = itemView.findViewById<TextView>(R.id.messageText)
        val messageTime = itemView.findViewById<TextView>(R.id.messageTime)
        val ivResend = itemView.findViewById<ImageView>(R.id.ivReload)

        time.text = DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

        // With no status, or a status that maps to no state, the icon, colours and label keep
        // whatever this reused row last showed.
        message.status?.toOutgoingState()?.let {
            if (it.isStatusShown) {
                ivResend.show()
            } else {
                ivResend.invisible();
                ivResend.isClickable = false;
            }
            bubble.background = ContextCompat.getDrawable(ivResend.context, it.bubbleBackground)
            messageText.setTextColor(itemView.context.getColorCompat(it.messageTextColor))
            messageTime.setTextColor(itemView.context.getColorCompat(it.timeTextColor))
            // statusTextRes is a string resource id, resolved by setText.
            messageStatus.setText(it.statusTextRes)
        }
    }
}
