/*
 * Carries a city's id, name, code, coordinates, time zone, country, currency and calling code as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 * The nested Currency is written inline rather than as a separate parcelable, so the two sides
 * must be changed together.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

data class City(
    val id: Int,
    val name: String,
    val code: String,
    val lat: Double,
    val lng: Double,
    val tz: Int,
    val countryCode: String,
    val currency: Currency,
    val callingCode: String?,
) : Parcelable {

    /**
     * Each !! asserts that a non-null string was written; only callingCode may come back null,
     * matching its nullable type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        Currency.CREATOR.createFromParcel(parcel),
        parcel.readString())

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.name)
        out.writeString(this.code)
        out.writeDouble(this.lat)
        out.writeDouble(this.lng)
        out.writeInt(this.tz)
        out.writeString(this.countryCode)
        // Currency writes its fields inline at this position, so the constructor reads them back
        // at the same point through Currency.CREATOR.
        this.currency.writeToParcel(out, flags)
        out.writeString(this.callingCode)
    }

    override fun describeContents(): Int
        = 0

    override fun toString(): String
        = "UICity(id=$id, name=$name, code=$code, lat=$lat, lng=$lng, tz=$tz, countryCode=$countryCode, " +
            "currency=$currency, callingCode=$callingCode)"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<City> {

            override fun createFromParcel(parcel: Parcel): City
                = City(parcel)

            override fun newArray(size: Int): Array<City?>
                = arrayOfNulls(size)

        }

    }

}
