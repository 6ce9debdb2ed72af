package ua.com.renritra.base.data.remote.rest.response.user;

import androidx.compose.runtime.internal.StabilityInferred;

import e5.c_2;

import java.util.Date;

@StabilityInferred(parameters = 0)
public final class UserDetailsResponse {
    public static final int $stable = 8;
    @c_2("has_animal")
    private Boolean hasAnimal;
    @c_2("has_car")
    private Boolean hasCar;
    @c_2("has_children")
    private Boolean hasChildren;
    @c_2("has_animal_updated_at")
    private Date hasAnimalUpdatedAt;
    @c_2("has_car_updated_at")
    private Date hasCarUpdatedAt;
    @c_2("has_children_updated_at")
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
