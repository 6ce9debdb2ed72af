/*
 * Immutable request body with three optional yes/no answers about car, animal and children,
 * written by Gson under snake_case keys.
 */
package ua.com.renritra.base.data.remote.rest.request.user;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class UserDetailsRequest {
    public static final int $stable = 0;
    @SerializedName("has_car")
    private final Boolean hasCar;
    @SerializedName("has_animal")
    private final Boolean hasAnimal;
    @SerializedName("has_children")
    private final Boolean hasChildren;

    /**
     * Any argument may be null. With Gson's default settings, a null field is left out of the JSON
     * rather than sent as null.
     */
    public UserDetailsRequest(Boolean hasCar, Boolean hasAnimal, Boolean hasChildren) {
        this.hasCar = hasCar;
        this.hasAnimal = hasAnimal;
        this.hasChildren = hasChildren;
    }
}
