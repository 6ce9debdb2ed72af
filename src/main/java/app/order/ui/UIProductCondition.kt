/*
 * Holds the optional product conditions an order may carry and parcels them as three nullable
 * strings followed by the Delivery options. The creator reads fields in exactly the write order,
 * so adding or reordering a field in writeToParcel without mirroring it in createFromParcel would
 * shift every later value.
 */
package app.order.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.address.OrderOptions.Delivery

@StabilityInferred(parameters = 0)
data class UIProductCondition(
    val transmissionType: String? = null,
    val seatsCount: String? = null,
    val carSeatType: String? = null,
    val delivery: Delivery? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIProductCondition> = ProductConditionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transmissionType)
        dest.writeString(seatsCount)
        dest.writeString(carSeatType)
        // Delivery is written via writeParcelable, so null survives the round trip; it is read
        // back with this class's class loader.
        dest.writeParcelable(delivery, flags)
    }

    class ProductConditionCreator : Parcelable.Creator<UIProductCondition> {
        /**
         * Reads are positional: each readString consumes the next written string, so these named
         * arguments must stay in the same sequence as the writes.
         */
        override fun createFromParcel(source: Parcel): UIProductCondition? {
            return UIProductCondition(
                transmissionType = source.readString(),
                seatsCount = source.readString(),
                carSeatType = source.readString(),
                delivery = source.readParcelable(UIProductCondition::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<UIProductCondition?> {
            return arrayOfNulls(size)
        }
    }
}
