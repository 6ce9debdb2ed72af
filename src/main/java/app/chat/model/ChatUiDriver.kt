/*
 * Holds a chat driver's identity, contact, rating and profile details as a Parcelable value.
 * writeToParcel and the private parcel constructor must use the same field order, because the
 * parcel stores values by position and not by name.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class ChatUiDriver(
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
     * Reads fields in the order writeToParcel wrote them; uid, name and phone must be non-null or
     * the assertions throw.
     */
    private constructor(parcel: Parcel) : this(
        uid = parcel.readString()!!,
        name = parcel.readString()!!,
        phone = parcel.readString()!!,
        rating = parcel.readFloat(),
        avatarUrl = parcel.readString(),
        disabilityType = parcel.readString(),
        registeredAt = parcel.readSerializable() as Date?,
        completedOrders = if (parcel.readInt() == 0) null else parcel.readInt())


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeFloat(rating)
        parcel.writeString(avatarUrl)
        parcel.writeString(disabilityType)
        // A null date is written as a null serializable, so the read side gets null back through
        // the nullable cast.
        parcel.writeSerializable(registeredAt)
        // presence flag, followed by the value when present
        if (completedOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completedOrders)
        }
    }

    /**
     * A null disabilityType becomes an empty string, which matches neither entry, so the result is
     * false.
     */
    val isHardOfHearing: Boolean
        get() = disabilityType.orEmpty() in arrayOf("deaf", "hard_hearing")

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatUiDriver> {
        override fun createFromParcel(parcel: Parcel): ChatUiDriver {
            return ChatUiDriver(parcel)
        }

        override fun newArray(size: Int): Array<ChatUiDriver?> {
            return arrayOfNulls(size)
        }
    }
}
