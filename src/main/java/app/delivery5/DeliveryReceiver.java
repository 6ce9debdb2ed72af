/*
 * Adds entrance, apartment and floor, all kept as strings, to the id, name and phone number
 * inherited from DeliveryUser.
 */
package app.delivery5;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class DeliveryReceiver extends DeliveryUser {
    @SerializedName("entrance")
    private String entrance;

    @SerializedName("apartment")
    private String apartment;

    @SerializedName("floor")
    private String floor;

    public final String getEntrance() {
        return this.entrance;
    }

    public final String getApartment() {
        return this.apartment;
    }

    public final String getFloor() {
        return this.floor;
    }

    /**
     * Prints only the three address fields. The inherited id, name and phone are left out because
     * super.toString is not called.
     */
    @Override
    public String toString() {
        return "DeliveryReceiver(entrance=" + this.entrance + ", floor=" + this.floor + ", apartment=" + this.apartment + ")";
    }
}
