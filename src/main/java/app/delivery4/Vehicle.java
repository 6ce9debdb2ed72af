/*
 * Gson fills the four fields from the JSON keys license_plate, make, model and color, and the
 * getters only return them. A key absent from the JSON leaves its field null.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * The vehicle of a delivery order as the server sends it.
 */
@StabilityInferred(parameters = 0)
public final class Vehicle {
    @com.google.gson.annotations.SerializedName("license_plate")
    private String licensePlate;

    @com.google.gson.annotations.SerializedName("make")
    private String make;

    @com.google.gson.annotations.SerializedName("model")
    private String model;

    @com.google.gson.annotations.SerializedName("color")
    private String color;

    public final String getLicensePlate() {
        return this.licensePlate;
    }

    public final String getMake() {
        return this.make;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getColor() {
        return this.color;
    }

    /**
     * Prints every field in declaration order, with a null field shown as the word null.
     */
    public String toString() {
        return "Vehicle(licensePlate=" + this.licensePlate + ", make=" + this.make + ", model=" + this.model + ", color=" + this.color + ")";
    }
}
