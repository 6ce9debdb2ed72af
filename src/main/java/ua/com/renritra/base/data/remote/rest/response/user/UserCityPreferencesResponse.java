/*
 * Per-city ride preferences for the user: the city id, a list of preselected ride condition codes
 * as strings, and an optional update time.
 */
package ua.com.renritra.base.data.remote.rest.response.user;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class UserCityPreferencesResponse {
    public static final int $stable = 8;
    @SerializedName("city_id")
    private int cityId;
    /**
     * Null, not empty, when the key is absent. The getter returns the parsed list itself.
     */
    @SerializedName("preselected_ride_conditions")
    private List<String> preselectedRideConditions;
    @SerializedName("updated_at")
    private Long updatedAt;

    public final int getCityId() {
        return this.cityId;
    }

    public final List<String> getPreselectedRideConditions() {
        return this.preselectedRideConditions;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }
}
