/*
 * Records whether a product can be ordered and, if not, why. It flattens that pair into a Parcel
 * as an int flag followed by a nullable string, and the creator reads the same two values back in
 * the same order, so writeToParcel and createFromParcel must change together.
 */
package app.order.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ProductAvailability(
    val isAvailable: Boolean = true,
    val unavailabilityReason: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAvailability> = ProductAvailabilityCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0; reading treats any nonzero int as true.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeString(unavailabilityReason)
    }

    class ProductAvailabilityCreator : Parcelable.Creator<ProductAvailability> {
        override fun createFromParcel(source: Parcel): ProductAvailability? {
            return ProductAvailability(
                isAvailable = source.readInt() != 0,
                unavailabilityReason = source.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductAvailability?> {
            return arrayOfNulls(size)
        }
    }
}
