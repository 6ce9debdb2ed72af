/*
 * Holds a selectable delivery product with its availability, door-to-door flag, sender and
 * recipient, and flattens them into a Parcel field by field; the CREATOR reads the same fields
 * back in the same order.
 */
package app.delivery.selection

import android.os.Parcel
import android.os.Parcelable
import app.address.OrderOptions
import app.chat.party.DeliveryUser

data class DeliveryUICarClass(
    override val id: String,
    override val carClassType: String,
    override val defaultDescription: String? = null,
    override val available: Boolean,
    override val productUnavailabilityReason: String?,
    val toDoorByDoor: Boolean = false,

    val sender: DeliveryUser = DeliveryUser(),
    val recipient: DeliveryUser = DeliveryUser()
) : OrderOptions(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(carClassType)
            writeString(defaultDescription)
            // Booleans travel as the ints 1 and 0, and reading treats any non-zero value as true.
            writeInt(if (available) 1 else 0)
            writeString(productUnavailabilityReason) // ok to be null
            writeInt(if (toDoorByDoor) 1 else 0)
            // The two users are written inline by DeliveryUser's own writer, not as parcelables,
            // so the creator must call DeliveryUser.CREATOR directly, sender first and then
            // recipient.
            sender.writeToParcel(this, flags)
            recipient.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryUICarClass> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DeliveryUICarClass(
                readString()!!,
                readString()!!,
                readString(),
                readInt() != 0,
                readString(),
                readInt() != 0,
                DeliveryUser.CREATOR.createFromParcel(this),
                DeliveryUser.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<DeliveryUICarClass?> {
            return arrayOfNulls(size)
        }
    }
}
