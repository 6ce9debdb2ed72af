/*
 * Holds one party of a delivery (name, optional phone, apartment details, address and city) and
 * flattens it to a Parcel by hand, with CREATOR reading fields back in exactly the order
 * writeToParcel writes them.
 */
package app.chat.party

import android.os.Parcel
import android.os.Parcelable
import app.address.City
import app.address.UIAddress

data class DeliveryUser(
    val name: String = "",
    val phone: UIPhone? = null,
    val apartmentInfo: UIApartmentInfo? = null,
    val address: UIAddress? = null,
    val city: City? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)

        // Each nullable nested value gets a 1/0 presence flag before its fields, so
        // createFromParcel knows whether to read it; for example, a missing phone writes just 0.
        phone?.let {
            writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            writeInt(0)
        }

        apartmentInfo?.let {
            writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            writeInt(0)
        }

        // Address and city go through writeParcelable, which records their class, so the reader
        // must use readParcelable with a class loader.
        writeParcelable(address, flags)

        writeParcelable(city, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryUser> {

            override fun createFromParcel(parcel: Parcel): DeliveryUser {
                return parcel.run {
                    DeliveryUser(
                        readString()!!,
                        (if (readInt() != 0) UIPhone.CREATOR.createFromParcel(this) else null),
                        (if (readInt() != 0) UIApartmentInfo.CREATOR.createFromParcel(this) else null),
                        readParcelable(DeliveryUser::class.java.classLoader),
                        readParcelable(DeliveryUser::class.java.classLoader)
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<DeliveryUser?>(size)

        }

    }

}
