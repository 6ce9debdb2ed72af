/*
 * Holds a saved address with its display name, alias, entrance, address text and coordinates, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel go through the thirteen fields in one fixed order, so adding or moving
 * a field means changing both methods in step.
 */
package app.order.ui

import android.os.Parcel
import android.os.Parcelable

data class Favorite(
    val id: Int = 0,
    val iconResId: Int = 0,
    val name: String = "",
    val placeAlias: String,
    var entrance: Int = 0,
    val fullAddress: String = "",
    val houseNumber: String = "",
    val comment: String = "",
    val isPlace: Boolean = false,
    val address: String = "",
    val gatewayId: String? = null,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
) : Parcelable {

    /**
     * True only for the exact aliases home_unspecified and work_unspecified; any other alias,
     * including an empty one, gives false.
     */
    val isUnspecifiedAlias: Boolean
        get() = placeAlias in arrayOf("home_unspecified", "work_unspecified")

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(iconResId)
        out.writeString(name)
        out.writeString(placeAlias)
        out.writeInt(entrance)
        out.writeString(fullAddress)
        out.writeString(houseNumber)
        out.writeString(comment)
        // isPlace travels as an int: true writes 1 and false writes 0, and createFromParcel maps
        // any nonzero int back to true.
        out.writeInt(if (isPlace) 1 else 0)
        out.writeString(address)
        out.writeString(gatewayId)
        out.writeDouble(lat)
        out.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Favorite> {
            override fun createFromParcel(parcel: Parcel): Favorite = Favorite(
                id = parcel.readInt(),
                iconResId = parcel.readInt(),
                name = parcel.readString()!!,
                placeAlias = parcel.readString()!!,
                entrance = parcel.readInt(),
                fullAddress = parcel.readString()!!,
                houseNumber = parcel.readString()!!,
                comment = parcel.readString()!!,
                isPlace = parcel.readInt() != 0,
                address = parcel.readString()!!,
                gatewayId = parcel.readString(),
                lat = parcel.readDouble(),
                lng = parcel.readDouble(),
            )

            override fun newArray(size: Int): Array<Favorite?> {
                return arrayOfNulls(size)
            }
        }
    }
}
