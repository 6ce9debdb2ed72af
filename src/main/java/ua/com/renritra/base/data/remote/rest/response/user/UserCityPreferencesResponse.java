package ua.com.renritra.base.data.remote.rest.response.user;

import androidx.compose.runtime.internal.StabilityInferred;

import e5.c_2;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class UserCityPreferencesResponse {
    public static final int $stable = 8;
    @c_2("city_id")
    private int cityId;
    @c_2("preselected_ride_conditions")
    private List<String> preselectedRideConditions;
    @c_2("updated_at")
    private Long updatedAt;

    public final int getCityId() {
        return this.cityId;
    }

    /**
     * May return null; the list holds ride condition names as strings.
     */
    public final List<String> getPreselectedRideConditions() {
        return this.preselectedRideConditions;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }
}
