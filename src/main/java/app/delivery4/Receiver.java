/*
 * Contact subclass for the receiving party that adds a door field of type AddressDetails.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Receiver extends Contact {
    @com.google.gson.annotations.SerializedName("door")
    private AddressDetails door;

    public Receiver() {
    }

    public final AddressDetails getDoor() {
        return this.door;
    }
}
