/*
 * Wraps a contact's name and phone numbers as a Parcelable, so it can be put in Intents or
 * Bundles; the constructor and writeToParcel must keep the same field order.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

data class Contact(
    val name: String,
    val phones: List<String>,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        // The constructor reads this list back through createStringArrayList, which yields an
        // ArrayList; its !! assumes a list, not null, was written.
        out.writeStringList(this.phones)
    }

    override fun describeContents(): Int
        = 0

    override fun toString(): String
        = "UIContact(name=$name, phones=$phones)"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Contact> {

            override fun createFromParcel(parcel: Parcel): Contact
                = Contact(parcel)

            override fun newArray(size: Int): Array<Contact?>
                = arrayOfNulls(size)

        }

    }

}
