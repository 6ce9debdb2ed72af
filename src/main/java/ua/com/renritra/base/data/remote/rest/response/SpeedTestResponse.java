/*
 * Gson target for a timing reply. It exposes response_time_ms through a getter; content is parsed
 * but has no getter.
 */
package ua.com.renritra.base.data.remote.rest.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class SpeedTestResponse {
    public static final int $stable = 0;
    /**
     * Primitive long, so an absent key reads as 0 ms.
     */
    @SerializedName("response_time_ms")
    private long responseTime;
    @SerializedName("content")
    private String content;

    public final long getResponseTime() {
        return this.responseTime;
    }
}
