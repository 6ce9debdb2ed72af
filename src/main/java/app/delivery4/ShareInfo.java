/*
 * Gson-mapped holder of a single share_id string, which stays null when the key is absent.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ShareInfo {
    @com.google.gson.annotations.SerializedName("share_id")
    private String shareId;

    public ShareInfo() {
    }

    public final String getShareId() {
        return this.shareId;
    }
}
