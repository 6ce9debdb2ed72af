/*
 * Holds invite totals and moves them through a Parcel as two ints, read back in the order they
 * were written.
 */
package app.wallet2

import android.os.Parcel
import android.os.Parcelable

data class InviteStatistics(
    val totalDiscountAmount: Int,
    val activationsCount: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalDiscountAmount)
        parcel.writeInt(activationsCount)
    }

    companion object CREATOR : Parcelable.Creator<InviteStatistics> {
        override fun createFromParcel(parcel: Parcel): InviteStatistics {
            // Arguments are evaluated left to right, so the first readInt fills
            // totalDiscountAmount and the second fills activationsCount, as written.
            return InviteStatistics(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<InviteStatistics?> {
            return arrayOfNulls(size)
        }
    }
}
