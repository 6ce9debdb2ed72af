package ua.com.renritra.base.data.remote.rest.response.user;

import androidx.compose.runtime.internal.StabilityInferred;

import e5.c_2;

@StabilityInferred(parameters = 0)
public final class CompanyClientResponse {
    public static final int $stable = 0;
    @c_2("id")
    private String id;
    @c_2("name")
    private String name;

    public final String getName() {
        return this.name;
    }
}
