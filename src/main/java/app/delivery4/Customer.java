package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * The rider who created a delivery order.
 */
@StabilityInferred(parameters = 0)
public final class Customer {
    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("phone")
    private String phone;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public String toString() {
        return "Customer(id=" + this.id + ", name=" + this.name + ", phone=" + this.phone + ")";
    }
}
