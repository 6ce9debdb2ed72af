/*
 * Singleton visual styles for an outgoing message, one per delivery status, each with a status
 * label and colour and bubble resources.
 */
package app.chat.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.com.renritra.R

/**
 * Defaults are the normal outgoing look with the status hidden; subclasses override only what
 * differs.
 */
sealed class OutgoingMessageState(
    @ColorRes
    val timeTextColor: Int = R.color.uk_hint,
    @ColorRes
    val messageTextColor: Int = R.color.neutral_onyx,
    @DrawableRes
    val bubbleBackground: Int = R.drawable.shape_chat_outcoming_message_accent,
    val isStatusShown: Boolean = false,
    @StringRes
    val statusTextRes: Int
) {
    /**
     * Uses a lighter bubble and muted text while sending, with the status still hidden.
     */
    object SendingState : OutgoingMessageState(
        statusTextRes = R.string.sending,
        timeTextColor = R.color.message_sending_text_color,
        messageTextColor = R.color.message_sending_text_color,
        bubbleBackground = R.drawable.shape_chat_outcoming_message_light
    )

    /**
     * Sent, delivered and read share every default and differ only in their status text.
     */
    object SentState : OutgoingMessageState(statusTextRes = R.string.sent)

    object DeliveredState : OutgoingMessageState(statusTextRes = R.string.delivered)

    object ReadState : OutgoingMessageState(statusTextRes = R.string.read)

    /**
     * The only state that shows its status, drawn as white text on a red bubble.
     */
    object NotSentState : OutgoingMessageState(
        timeTextColor = R.color.white,
        messageTextColor = R.color.white,
        bubbleBackground = R.drawable.shape_chat_outcoming_message_red,
        isStatusShown = true,
        statusTextRes = R.string.not_sent
    )
}
