/*
 * One batch of chat messages together with a has_more flag that tells whether more items exist
 * beyond this batch.
 */
package ua.com.renritra.base.data.remote.rest.response.chat;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ChatMessageListResponse {
    public static final int $stable = 8;
    @SerializedName("has_more")
    private boolean hasMore;
    /**
     * Null, not empty, when the key is missing. getItems returns this list itself rather than a
     * copy.
     */
    @SerializedName("items")
    private List<ChatMessageResponse> items;

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public final List<ChatMessageResponse> getItems() {
        return this.items;
    }
}
