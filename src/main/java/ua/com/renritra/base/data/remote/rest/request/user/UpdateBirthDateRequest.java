package ua.com.renritra.base.data.remote.rest.request.user;

import androidx.compose.runtime.internal.StabilityInferred;

import e5.c_2;

@StabilityInferred(parameters = 0)
public final class UpdateBirthDateRequest {
    public static final int $stable = 0;
    @c_2("birth_date")
    private final long birthDate;

    public UpdateBirthDateRequest(long birthDate) {
        // Stored as given; no range check.
        this.birthDate = birthDate;
    }
}
