/*
 * Server's current answers about car, animal and children. Each is boxed, so it is null when its
 * key is missing or null, which differs from false.
 */
package ua.com.renritra.base.data.remote.rest.response.user;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@StabilityInferred(parameters = 0)
public final class UserDetailsResponse {
    public static final int $stable = 8;
    @SerializedName("has_animal")
    private Boolean hasAnimal;
    @SerializedName("has_car")
    private Boolean hasCar;
    @SerializedName("has_children")
    private Boolean hasChildren;
    /**
     * The three update times are parsed into java.util.Date by Gson's date handling. None of them
     * has a getter.
     */
    @SerializedName("has_animal_updated_at")
    private Date hasAnimalUpdatedAt;
    @SerializedName("has_car_updated_at")
    private Date hasCarUpdatedAt;
    @SerializedName("has_children_updated_at")
    private Date hasChildrenUpdatedAt;

    public final Boolean getHasAnimal() {
        return this.hasAnimal;
    }

    public final Boolean getHasCar() {
        return this.hasCar;
    }

    public final Boolean getHasChildren() {
        return this.hasChildren;
    }
}
