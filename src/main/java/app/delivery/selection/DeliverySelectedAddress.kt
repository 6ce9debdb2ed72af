/*
 * Carries an optional screen mode with a pickup and a drop-off address through an Android Parcel,
 * writing a presence flag before the mode so the creator can rebuild a null mode.
 */
package app.delivery.selection

import android.os.Parcel
import android.os.Parcelable
import app.address.UIAddress
import ua.com.renritra.models.AutocompleteSelectAddressMode

data class DeliverySelectedAddress(
    val openMode: AutocompleteSelectAddressMode? = null,
    var pickUpAddress: UIAddress? = null,
    var dropOffAddress: UIAddress? = null
) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Writes 1 and then the enum name when the mode is set, and only 0 when it is not;
            // createFromParcel reads in this same order, so the two must change together.
            openMode?.apply {
                writeInt(1)
                writeString(this.name)
            } ?: writeInt(0)
            writeParcelable(pickUpAddress, flags)
            writeParcelable(dropOffAddress, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliverySelectedAddress> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DeliverySelectedAddress(
                openMode = if (readInt() == 0) null else AutocompleteSelectAddressMode.valueOf(readString()!!),
                pickUpAddress = readParcelable(DeliverySelectedAddress::class.java.classLoader),
                dropOffAddress = readParcelable(DeliverySelectedAddress::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DeliverySelectedAddress?> = arrayOfNulls(size)
    }
}
