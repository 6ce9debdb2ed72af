/*
 * Holds a promocode and whether it was already changed, and moves both through a Parcel in a fixed
 * order.
 */
package app.wallet2

import android.os.Parcel
import android.os.Parcelable

data class PromocodeInfo(
    val promocode: String,
    val isAlreadyChanged: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promocode)
        // The flag is stored as an int, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        parcel.writeInt(if (isAlreadyChanged) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PromocodeInfo> {
        override fun createFromParcel(parcel: Parcel): PromocodeInfo {
            // The !! throws if the parcel holds null where the promocode string is expected.
            return PromocodeInfo(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PromocodeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
