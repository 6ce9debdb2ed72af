/*
 * Parcelable address name with latitude and longitude, written and read as one string followed by
 * two doubles, in that order.
 */
package app.order.ui2

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class RoutePointShort(
    val addressName: String,
    val lat: Double,
    val lng: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutePointShort> = RoutePointShortCreator()
        /**
         * getEmpty returns this one shared instance on every call; as a data class, any other
         * point with an empty name and zero coordinates equals it.
         */
        private val EMPTY = RoutePointShort("", 0.0, 0.0)
        fun getEmpty() = EMPTY
    }
    class RoutePointShortCreator : Parcelable.Creator<RoutePointShort> {
        /**
         * A null name in the parcel makes the non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            RoutePointShort(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )

        override fun newArray(size: Int): Array<RoutePointShort?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressName)
        out.writeDouble(lat)
        out.writeDouble(lng)
    }
}
