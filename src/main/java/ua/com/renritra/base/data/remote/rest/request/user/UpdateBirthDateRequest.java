/*
 * Request body that Gson writes as a single birth_date number. The value is set once in the
 * constructor and cannot be read back, since the class has no getter.
 */
package ua.com.renritra.base.data.remote.rest.request.user;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class UpdateBirthDateRequest {
    public static final int $stable = 0;
    @SerializedName("birth_date")
    private final long birthDate;

    public UpdateBirthDateRequest(long birthDate) {
        this.birthDate = birthDate;
    }
}
