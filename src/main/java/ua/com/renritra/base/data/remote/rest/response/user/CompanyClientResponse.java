/*
 * A company a client belongs to, as parsed by Gson. The id is read from JSON, but only the name
 * has a getter.
 */
package ua.com.renritra.base.data.remote.rest.response.user;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class CompanyClientResponse {
    public static final int $stable = 0;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }
}
