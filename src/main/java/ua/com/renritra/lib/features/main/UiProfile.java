/*
 * Immutable row model holding a name, an email, a picked flag and a type code that the
 * UiProfileType annotation limits to the profile or add constant.
 */
package ua.com.renritra.lib.features.main;

import androidx.annotation.IntDef;

public class UiProfile {
    private final String name;
    private final String email;
    private final boolean picked;
    public static final int UI_PROFILE_TYPE_PROFILE = 2;
    public static final int UI_PROFILE_TYPE_ADD = 4;
    @UiProfileType
    private final int type;

    public UiProfile(String name, String email, boolean picked, @UiProfileType int type) {
        this.name = name;
        this.email = email;
        this.picked = picked;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public boolean isPicked() {
        return picked;
    }

    @UiProfileType
    public int getType() {
        return type;
    }

    /**
     * IntDef lets Android lint flag any int other than 2 or 4 passed where UiProfileType is
     * annotated; at runtime the constructor stores whatever int it is given.
     */
    @IntDef(value = {UI_PROFILE_TYPE_PROFILE, UI_PROFILE_TYPE_ADD})
    public @interface UiProfileType {}
}
