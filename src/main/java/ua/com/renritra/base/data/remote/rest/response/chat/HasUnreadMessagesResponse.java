/*
 * Wraps one flag from the server. Because it is a primitive boolean, a reply without
 * has_unread_messages reads as false, meaning no unread messages.
 */
package ua.com.renritra.base.data.remote.rest.response.chat;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class HasUnreadMessagesResponse {
    public static final int $stable = 0;
    @SerializedName("has_unread_messages")
    private boolean hasUnreadMessages;

    public final boolean isHasUnreadMessages() {
        return this.hasUnreadMessages;
    }
}
