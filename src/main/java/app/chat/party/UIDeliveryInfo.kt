/*
 * Pairs a sender and a recipient DeliveryUser with a door-to-door flag, and parcels the flag as an
 * int followed by each party's own encoding.
 */
package app.chat.party

import android.os.Parcel
import android.os.Parcelable

data class UIDeliveryInfo(
    val toDoorByDoor: Boolean = false,
    val sender: DeliveryUser = DeliveryUser(),
    val recipient: DeliveryUser = DeliveryUser()
) : Parcelable {

    /** Sender and recipient each carry a name and a phone number. */
    val isFilled: Boolean
        get() = listOf(sender, recipient).all { it.name.isNotBlank() && !it.phone?.number.isNullOrEmpty() }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (toDoorByDoor) 1 else 0)

        // The sender is written and read before the recipient; changing the order on only one side
        // would swap the two parties when they are restored.
        sender.writeToParcel(out, flags)

        recipient.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UIDeliveryInfo> {

            override fun createFromParcel(parcel: Parcel): UIDeliveryInfo {
                return parcel.run {
                    // Any nonzero int reads back as true, matching the 1/0 written in
                    // writeToParcel.
                    UIDeliveryInfo(
                        readInt() != 0,
                        DeliveryUser.CREATOR.createFromParcel(this),
                        DeliveryUser.CREATOR.createFromParcel(this)
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<UIDeliveryInfo?>(size)

        }

    }

}
