/*
 * Holds driver details for display and parcels them in declaration order; DriverCreator reads them
 * back in the same order, using a 0/1 flag for the optional completed-order count.
 */
package app.order.ui2

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Driver(
    val uid: String,
    val name: String,
    val phone: String,
    val rating: Float,
    val avatarUrl: String?,
    val disabilityType: String?,
    val registeredAt: Date?,
    val completedOrders: Int?
) : Parcelable {
    /**
     * True only when disabilityType equals "deaf" or "hard_hearing" exactly; null or any other
     * value gives false.
     */
    val isHearingImpaired get() = disabilityType in arrayOf ("deaf", "hard_hearing")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeFloat(rating)
        dest.writeString(avatarUrl)
        dest.writeString(disabilityType)
        // A null registeredAt is written as a null serializable and read back as null through the
        // Date? cast.
        dest.writeSerializable(registeredAt)
        // Parcel has no nullable int, so a flag comes before the count: null writes 0, and 5
        // writes 1 then 5.
        if (completedOrders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(completedOrders)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Driver> = DriverCreator()
    }

    class DriverCreator : Parcelable.Creator<Driver> {
        override fun createFromParcel(parcel: Parcel): Driver {
            return Driver(
                uid = parcel.readString()!!,
                name = parcel.readString()!!,
                phone = parcel.readString()!!,
                rating = parcel.readFloat(),
                avatarUrl = parcel.readString(),
                disabilityType = parcel.readString(),
                registeredAt = parcel.readSerializable() as Date?,
                completedOrders = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Driver?> {
            return arrayOfNulls(size)
        }
    }
}
