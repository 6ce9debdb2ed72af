/*
 * Abstract Gson-mapped base for Sender and Receiver that holds the shared id, name and phone JSON
 * fields. Nothing here assigns them, so Gson fills them by reflection and getters only read them.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class Contact {
    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("phone")
    private String phone;

    public Contact() {
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }
}
