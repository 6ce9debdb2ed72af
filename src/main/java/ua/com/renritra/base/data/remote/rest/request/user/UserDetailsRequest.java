package ua.com.renritra.base.data.remote.rest.request.user;

import androidx.compose.runtime.internal.StabilityInferred;

import e5.c_2;

@StabilityInferred(parameters = 0)
public final class UserDetailsRequest {
    public static final int $stable = 0;
    @c_2("has_car")
    private final Boolean hasCar;
    @c_2("has_animal")
    private final Boolean hasAnimal;
    @c_2("has_children")
    private final Boolean hasChildren;

    /**
     * Any argument may be null; nothing here replaces null with a default.
     */
    public UserDetailsRequest(Boolean hasCar, Boolean hasAnimal, Boolean hasChildren) {
        this.hasCar = hasCar;
        this.hasAnimal = hasAnimal;
        this.hasChildren = hasChildren;
    }
}
