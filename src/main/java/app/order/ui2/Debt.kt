/*
 * Wraps a single float amount as a Parcelable: writeToParcel stores it, and DebtCreator reads it
 * back into a new Debt.
 */
package app.order.ui2

import android.os.Parcel
import android.os.Parcelable

/**
 * The sign of amount is not checked here; totalPayable adds its absolute value, so -40.5 and 40.5
 * both add 40.
 */
class Debt(val amount: Float) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Debt> = DebtCreator()
    }

    class DebtCreator : Parcelable.Creator<Debt> {
        override fun createFromParcel(parcel: Parcel): Debt {
            return Debt(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<Debt?> {
            return arrayOfNulls(size)
        }
    }
}
