/*
 * Moves a coordinate pair through Gson, by its lat and lng keys, and through Android parcels as
 * two doubles.
 */
package geo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A point as the address endpoints send it, in lat and lng.
 */
data class LatLng2(
    @SerializedName("lat") var lat: Double,
    @SerializedName("lng") var lng: Double
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must match CREATOR, which passes the first double read as lat and the second
        // as lng.
        out.writeDouble(lat)
        out.writeDouble(lng)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng2> = object : Parcelable.Creator<LatLng2> {
            override fun createFromParcel(parcel: Parcel): LatLng2 = LatLng2(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int): Array<LatLng2?> = arrayOfNulls(size)
        }
    }
}
