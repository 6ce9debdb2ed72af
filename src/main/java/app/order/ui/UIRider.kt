/*
 * Describes who an order is for, either the current user or another person, with optional contact
 * details and corporate trip data. Rider parcels itself by writing its type name, three nullable
 * strings and the corporate block inline, with no null markers or class names. RiderCreator reads
 * them back through the nested creators in that same order, so both nested types must stay in sync
 * with the outer read sequence.
 */
package app.order.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Rider(
    val type: RiderType,
    val name: String? = null,
    val phoneNumber: String? = null,
    val dialCode: String? = null,
    val corporate: CorporateInfo = CorporateInfo(false, null)
) : Parcelable {

    @StabilityInferred(parameters = 0)
    data class CorporateInfo(
        @JvmField val isCorporate: Boolean,
        @JvmField val tripPurpose: String?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CorporateInfo> = CorporateInfoCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag is kept as 1 or 0 and read back as nonzero.
            dest.writeInt(if (isCorporate) 1 else 0)
            dest.writeString(tripPurpose)
        }

        class CorporateInfoCreator : Parcelable.Creator<CorporateInfo> {
            override fun createFromParcel(source: Parcel): CorporateInfo {
                return CorporateInfo(
                    isCorporate = source.readInt() != 0,
                    tripPurpose = source.readString()
                )
            }

            override fun newArray(size: Int): Array<CorporateInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class RiderType : Parcelable {
        WHO_RIDES_ME,
        WHO_RIDES_SOMEBODY;

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RiderType> = RiderTypeCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the constant name, so reading relies on names rather than ordinals and a
            // renamed constant no longer matches.
            dest.writeString(name)
        }

        class RiderTypeCreator : Parcelable.Creator<RiderType> {
            override fun createFromParcel(source: Parcel): RiderType {
                // valueOf throws IllegalArgumentException if the string matches no constant.
                return valueOf(source.readString() as String)
            }

            override fun newArray(size: Int): Array<RiderType?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rider> = RiderCreator()
    }

    val isRidesMe = type == RiderType.WHO_RIDES_ME

    /**
     * With only two RiderType values this equals WHO_RIDES_SOMEBODY, but any added value would
     * also count here.
     */
    val isRidesSomebody = type != RiderType.WHO_RIDES_ME

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Calls the enum's writer directly rather than writeParcelable, so only the name is
        // written and RiderCreator reads it first through RiderType.CREATOR.
        type.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(phoneNumber)
        dest.writeString(dialCode)
        // Written inline with no null marker; corporate is non-null, so the creator always reads
        // it.
        corporate.writeToParcel(dest, flags)
    }

    class RiderCreator : Parcelable.Creator<Rider> {
        override fun createFromParcel(source: Parcel): Rider? {
            return Rider(
                RiderType.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                CorporateInfo.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<Rider?> = arrayOfNulls(size)
    }
}
