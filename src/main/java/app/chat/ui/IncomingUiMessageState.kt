/*
 * Colour and bubble resources for styling an incoming chat message, with defaults used when none
 * are given.
 */
package app.chat.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ua.com.renritra.R

data class IncomingUiMessageState(
    @ColorRes
    val timeTextColor: Int = R.color.uk_hint,
    @ColorRes
    val messageTextColor: Int = R.color.uk_night_text,
    @DrawableRes
    val bubbleBackground: Int = R.drawable.shape_chat_incoming_message_accent
)
