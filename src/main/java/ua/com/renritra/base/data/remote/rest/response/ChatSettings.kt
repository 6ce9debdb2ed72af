package ua.com.renritra.base.data.remote.rest.response

import e5.c_2

/**
 * Chat stays off unless the server turns it on.
 */
class ChatSettings(
        @c_2("chat_enabled") val isChatEnabled: Boolean = false,
)
