/*
 * Holds a currency's code, symbol and precision and parcels them as two strings followed by a
 * float. City calls writeToParcel and CREATOR.createFromParcel directly, so changing this layout
 * shifts every field City reads after it.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

data class Currency(
    val code: String,
    val symbol: String,
    val precision: Float,
) : Parcelable {

    /**
     * Reads in write order: code, symbol, then precision as a float.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat())

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.code)
        out.writeString(this.symbol)
        out.writeFloat(this.precision)
    }

    override fun describeContents(): Int
        = 0

    override fun toString(): String
        = "UICurrency(code=$code, symbol=$symbol, precision=$precision)"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Currency> {

            override fun createFromParcel(parcel: Parcel): Currency
                    = Currency(parcel)

            override fun newArray(size: Int): Array<Currency?>
                    = arrayOfNulls(size)

        }

    }

}
