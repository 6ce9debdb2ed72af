package ua.com.renritra.base.data.remote.rest.response;

import androidx.compose.runtime.internal.StabilityInferred;

import e5.c_2;

@StabilityInferred(parameters = 0)
public final class SpeedTestResponse {
    public static final int $stable = 0;
    @c_2("response_time_ms")
    private long responseTime;
    @c_2("content")
    private String content;

    public final long getResponseTime() {
        return this.responseTime;
    }
}
