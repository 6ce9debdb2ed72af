/*
 * Carries optional entrance, floor and apartment strings and parcels them as three strings in that
 * order; createFromParcel reads them back in the same order.
 */
package app.chat.party

import android.os.Parcel
import android.os.Parcelable

data class UIApartmentInfo(
    val entrance: String? = null,
    val floor: String? = null,
    val apartment: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(entrance)
        writeString(floor)
        writeString(apartment)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UIApartmentInfo> {

            override fun createFromParcel(parcel: Parcel): UIApartmentInfo {
                return parcel.run {
                    // There is no !! here because each field is nullable, and a null written by
                    // writeString reads back as null.
                    UIApartmentInfo(readString(), readString(), readString())
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<UIApartmentInfo?>(size)

        }

    }

}
