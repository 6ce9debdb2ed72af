/*
 * Describes a vehicle read from JSON: plate, brand, model, color and comfort level, each kept as
 * an empty string when its key is missing. The setters are private, so values arrive only through
 * reflection-based deserialization. Equality and hashing cover all five fields in the same order.
 */
package ua.com.renritra.base.data.remote.rest.response.order

import com.google.gson.annotations.SerializedName

class VehicleDetailsResponse {
    @SerializedName(value = "license_plate")
    var licensePlate = ""
        private set

    @SerializedName(value = "brand")
    var brand = ""
        private set

    @SerializedName(value = "model")
    var model = ""
        private set

    @SerializedName(value = "color")
    var color = ""
        private set

    @SerializedName(value = "comfort_level")
    var comfortLevel = ""
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleDetailsResponse) return false

        if (licensePlate != other.licensePlate) return false
        if (brand != other.brand) return false
        if (model != other.model) return false
        if (color != other.color) return false
        if (comfortLevel != other.comfortLevel) return false

        return true
    }

    /**
     * Starts from licensePlate and folds each later field with a multiplier of 31, matching the
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = licensePlate.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + comfortLevel.hashCode()
        return result
    }

    /**
     * Labels the output as Vehicle rather than the class name, and quotes each value.
     */
    override fun toString(): String {
        return "Vehicle(licensePlate='$licensePlate', brand='$brand', model='$model', color='$color', comfortLevel='$comfortLevel')"
    }


}
