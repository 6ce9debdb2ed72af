/*
 * Lets a CardType constant travel in an Android Parcel by writing its name and restoring it
 * through the CREATOR, which Android finds through the @JvmField companion field.
 */
package app.order.ui2

import android.os.Parcel
import android.os.Parcelable

enum class CardType : Parcelable {
    DRIVER_VIEW_CARD,
    RATE_TRIP_VIEW_CARD,
    PAYMENT_INFO_CARD,
    ROUTES_POINTS_INFO_CARD,
    ADDITIONAL_SERVICES_CARD,
    COMMENT_FOR_DRIVER_CARD,
    HELP_CARD;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant's name is stored, so renaming or removing a constant makes valueOf in
     * createFromParcel throw IllegalArgumentException for that name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardType> = CardTypeCreator()
    }

    class CardTypeCreator : Parcelable.Creator<CardType> {
        override fun createFromParcel(parcel: Parcel): CardType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CardType?> {
            return arrayOfNulls(size)
        }
    }
}
