/*
 * Holds one city as Gson decodes it from JSON, with `SerializedName` mapping snake_case keys such
 * as time_zone onto the properties, plus a local selected flag. Equality, hashing and text output
 * are written out by hand over all nine properties, so a City behaves like a data class in sets
 * and maps.
 */
package app.city2

import com.google.gson.annotations.SerializedName

class City(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("code") var code: String,
    @SerializedName("time_zone") var timeZone: Int,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("currency") var currency: Currency,
    @SerializedName("location") val location: GeoPoint,
    @Transient var selected: Boolean = false,
    @SerializedName("calling_code") val callingCode: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is City) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (timeZone != other.timeZone) return false
        if (countryCode != other.countryCode) return false
        if (currency != other.currency) return false
        if (location != other.location) return false
        // selected counts here even though it is transient and never read from JSON, so selecting
        // a city makes it unequal to an otherwise identical copy.
        if (selected != other.selected) return false
        if (callingCode != other.callingCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each field that equals checks with the multiply-by-31 step;
        // a null callingCode adds 0.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + timeZone
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + (callingCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "City(id=$id, name=$name, code=$code, timeZone=$timeZone, countryCode=$countryCode, currency=$currency, location=$location, selected=$selected, callingCode=$callingCode)"
    }
}
