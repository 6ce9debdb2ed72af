/*
 * Binds one incoming chat message row on top of the chat library's default text binding. It loads
 * the sender avatar as a circle with a bundled fallback drawable and takes bubble and text colours
 * from a freshly built incoming state. A message with status TYPING shows an italic hint with its
 * time hidden, replacing its own text and timestamp.
 */
package ua.com.renritra.screen.chat.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.ui.IncomingUiMessageState as IncomingMessageState
import app.imageloader.loadImageCircle
import app.localization.getLocalizedString
import app.ui.ext.applyStyle
import app.ui.ext.getColorCompat
import app.ui.ext.invisible
import app.ui.ext.show
import chat.model.ChatMessageStatus
import chat3.UiChatMessage
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter
import ua.com.renritra.R
import ua.com.renritra.view.RoundedImageView
import ui.model.FontStyle2 as FontStyle
import ui.model.TextStyle

class CustomIncomingTextMessageViewHolder(view: View, payload: Any?) :
    MessageHolders.IncomingTextMessageViewHolder<UiChatMessage>(view, payload) {

    override fun onBind(message: UiChatMessage?) {
        // A null message leaves the row untouched, so even the base binding is skipped.
        if (message == null) return
        super.onBind(message)

        val messageText = itemView.findViewById<TextView>(R.id.messageText)
        val messageTime = itemView.findViewById<TextView>(R.id.messageTime)
        val userAvatar = itemView.findViewById<RoundedImageView>(R.id.rivMessageUserAvatar)
        // Built with its defaults on every bind, so incoming colours never depend on the message
        // status.
        val messageState = IncomingMessageState()

        val status = message.status
        val avatar = message.user.getAvatarUrl()

        userAvatar.setCircleBackground(R.color.white)
        // A null or empty avatar URL uses the bundled drawable directly; otherwise the same
        // drawable serves as placeholder while loading and as fallback on error.
        if (avatar.isNullOrEmpty()) {
            userAvatar.imageView.loadImageCircle(model = R.drawable.ic_male_driver)
        } else {
            userAvatar.imageView.loadImageCircle(
                model = avatar,
                placeholderRes = R.drawable.ic_male_driver,
                errorRes = R.drawable.ic_male_driver
            )
        }

        bubble.background = ContextCompat.getDrawable(itemView.context, messageState.bubbleBackground)
        messageText.setTextColor(itemView.context.getColorCompat(messageState.messageTextColor))
        messageTime.setTextColor(itemView.context.getColorCompat(messageState.timeTextColor))

        if (status == ChatMessageStatus.TYPING) {
            // Typing indicator: italic hint text instead of the message, time hidden
            text.applyStyle(
                TextStyle(
                    textColor = text.context.getColorCompat(R.color.uk_hint),
                    typefaceStyle = FontStyle.ITALIC
                )
            )
            text.text = text.context.getLocalizedString(R.string.typing)
            time.invisible()
        } else {
            // Both branches set colour, typeface and time visibility because rows are reused;
            // without this, a row that last showed the typing hint would stay italic with a hidden
            // time.
            text.applyStyle(
                TextStyle(
                    textColor = itemView.context.getColorCompat(messageState.messageTextColor),
                    typefaceStyle = FontStyle.NORMAL
                )
            )
            // Overwrites the time the base binding set, using the library's time-only template.
            time.text = DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)
            time.show()
        }
    }
}
