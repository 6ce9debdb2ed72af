/*
 * Describes a discount with an amount and unit, optional min, max and ride count, a discount value
 * and a currency, parceled for passing between components. Each nullable Int is written as a
 * presence flag followed by the value. The Parcel constructor reads the flag first to decide
 * whether a value follows, so both sides must stay in lockstep.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

data class Discount(
    val id: String?,
    val amount: Int,
    val unit: String,
    val min: Int?,
    val max: Int?,
    val discount: Int,
    val numberOfRides: Int?,
    val currency: String,
    val currencySymbol: String,
)  : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!)

    override fun describeContents(): Int
        = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeInt(this.amount)
        out.writeString(this.unit)

        // The flag is needed because writeInt has no null form; dropping it would misalign every
        // field that follows.
        if (this.min == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.min)
        }

        if (this.max == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.max)
        }

        out.writeInt(this.discount)

        if (this.numberOfRides == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.numberOfRides)
        }

        out.writeString(this.currency)
        out.writeString(this.currencySymbol)
    }

    override fun toString(): String
        = "UIDiscount(id=$id, amount=$amount, unit=$unit, min=$min, max=$max, discount=$discount, " +
            "numberOfRides=$numberOfRides, currency=$currency, currencySymbol=$currencySymbol)"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Discount> {

            override fun createFromParcel(parcel: Parcel): Discount
                    = Discount(parcel)

            override fun newArray(size: Int): Array<Discount?>
                    = arrayOfNulls(size)

        }

    }

}
