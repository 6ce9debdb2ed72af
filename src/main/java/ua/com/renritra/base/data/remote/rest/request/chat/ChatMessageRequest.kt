/*
 * Carries a chat message's text together with a random_id that the caller supplies.
 */
package ua.com.renritra.base.data.remote.rest.request.chat

import com.google.gson.annotations.SerializedName

class ChatMessageRequest(@SerializedName("random_id") private val randomUid: String, @SerializedName("message")
private val message: String)
