/*
 * Carries a float distance and a long duration through a Parcel, writing them in that order and
 * reading them back in the same order.
 */
package app.order.ui2

import android.os.Parcel
import android.os.Parcelable

class Estimate(val distance: Float, val duration: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(distance)
        dest.writeLong(duration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Estimate> = EstimateCreator()
    }

    class EstimateCreator : Parcelable.Creator<Estimate> {
        override fun createFromParcel(parcel: Parcel): Estimate {
            // Kotlin evaluates arguments left to right, so readFloat consumes the distance before
            // readLong consumes the duration, matching writeToParcel.
            return Estimate(parcel.readFloat(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<Estimate?> {
            return arrayOfNulls(size)
        }
    }
}
