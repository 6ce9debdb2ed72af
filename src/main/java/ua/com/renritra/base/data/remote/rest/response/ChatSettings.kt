/*
 * Reads the chat_enabled flag, which stays false when the key is missing.
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class ChatSettings(
        @SerializedName("chat_enabled") val isChatEnabled: Boolean = false,
)
