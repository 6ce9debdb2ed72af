/*
 * A mutable latitude/longitude pair that Gson fills from the latitude and longitude keys and
 * Android can pass through a Parcel.
 */
package app.driver

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LatLng2(@SerializedName("latitude") var latitude: Double,
              @SerializedName("longitude") var longitude: Double) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads in this same order: latitude, then longitude.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    class LatLng2Creator : Parcelable.Creator<LatLng2> {
        override fun createFromParcel(parcel: Parcel): LatLng2 {
            return LatLng2(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<LatLng2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<LatLng2> = LatLng2Creator()
    }
}
