/*
 * Identifies a selectable product by id and type together with its availability. It parcels them
 * as two strings followed by the availability fields written inline, and the creator reads them in
 * that order, rebuilding availability through its own creator.
 */
package app.order.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class UISuperappProduct(
    val id: String,
    val productType: String,
    val availability: ProductAvailability
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(productType)
        availability.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UISuperappProduct> = SuperappProductCreator()
    }

    class SuperappProductCreator : Parcelable.Creator<UISuperappProduct> {
        override fun createFromParcel(source: Parcel): UISuperappProduct {
            return UISuperappProduct(
                source.readString()!!,
                source.readString()!!,
                ProductAvailability.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<UISuperappProduct?> {
            return arrayOfNulls(size)
        }
    }
}
