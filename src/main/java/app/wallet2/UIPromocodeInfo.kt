/*
 * Bundles invite statistics, promocode details and user fields into one Parcelable. The two nested
 * objects are written inline through their own writeToParcel, with no class marker, so
 * createFromParcel must call their creators in the same order before reading the three strings.
 */
package app.wallet2

import android.os.Parcel
import android.os.Parcelable

data class UIPromocodeInfo(
    val inviteStatistics: InviteStatistics,
    val promocodeInfo: PromocodeInfo,
    val userGender: String?,
    val currency: String,
    val userId: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        inviteStatistics.writeToParcel(parcel, flags)
        promocodeInfo.writeToParcel(parcel, flags)
        // writeString accepts null, so userGender and userId can come back as null, while currency
        // is read with !! and must not be null.
        parcel.writeString(userGender)
        parcel.writeString(currency)
        parcel.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<UIPromocodeInfo> {
        override fun createFromParcel(parcel: Parcel): UIPromocodeInfo {
            return UIPromocodeInfo(
                InviteStatistics.createFromParcel(parcel),
                PromocodeInfo.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UIPromocodeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
