package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Shared base for Sender and Receiver; id is deserialized but has no getter.
 */
@StabilityInferred(parameters = 0)
public abstract class Contact {
    @e5.c_2("id")
    private String id;

    @e5.c_2("name")
    private String name;

    @e5.c_2("phone")
    private String phone;

    public Contact() {
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }
}
