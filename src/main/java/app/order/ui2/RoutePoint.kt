/*
 * Carries one route point across Android parcels: city id, address name, optional house number,
 * coordinates, a place flag and a type string. writeToParcel and createFromParcel must keep the
 * same field order, and the boolean travels as an int, 1 for true and 0 for false.
 */
package app.order.ui2

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class RoutePoint(
    private val cityId: Int,
    val addressName: String,
    val houseNumber: String?,
    private val lat: Double,
    private val lng: Double,
    private val place: Boolean,
    private val aType: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutePoint> = RoutePointCreator()
    }

    class RoutePointCreator : Parcelable.Creator<RoutePoint> {
        /**
         * Reads in writeToParcel's order; houseNumber may be null, but a null addressName or aType
         * makes its non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            RoutePoint(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<RoutePoint?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(cityId)
        out.writeString(addressName)
        out.writeString(houseNumber)
        out.writeDouble(lat)
        out.writeDouble(lng)
        // Any non-zero int reads back as true.
        out.writeInt(if (place) 1 else 0)
        out.writeString(aType)
    }
}
