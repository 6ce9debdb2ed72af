/*
 * Holds a dial code and a local number, joins them on request and defines value equality by hand;
 * the parcel holds the two strings in constructor order.
 */
package app.chat.party

import android.os.Parcel
import android.os.Parcelable

class UIPhone(
    val dialCode: String,
    val number: String
) : Parcelable {

    /**
     * Concatenates with no separator: dialCode "+1" and number "5550100" give "+15550100".
     */
    fun getFullNumber(): String {
        return "$dialCode$number"
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(dialCode)
        writeString(number)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UIPhone) return false

        if (dialCode != other.dialCode) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields that equals compares, so equal phones always hash equally.
        return 31 * dialCode.hashCode() + number.hashCode()
    }

    override fun toString(): String {
        return "UIPhone(dialCode=$dialCode, number=$number)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UIPhone> {

            override fun createFromParcel(parcel: Parcel): UIPhone {
                return parcel.run {
                    UIPhone(readString()!!, readString()!!)
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<UIPhone?>(size)

        }

    }

}
