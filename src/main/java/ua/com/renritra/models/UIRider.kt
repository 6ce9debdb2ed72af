/*
 * Describes who the ride is for, with optional contact details and corporate trip data, and can be
 * parcelled between Android components.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UIRider(
    val type: RiderType,
    val name: String? = null,
    val phoneNumber: String? = null,
    val dialCode: String? = null,
    val corporate: UICorporate = UICorporate(false, null)
) : Parcelable {
    /**
     * Derived from type and not written to the parcel; the restored object computes it again from
     * type.
     */
    @IgnoredOnParcel
    val me = type == RiderType.WHO_RIDES_ME
    @IgnoredOnParcel
    val notMe = !me

    @Parcelize
    data class UICorporate(
        @JvmField val isCorporate: Boolean,
        @JvmField val tripPurpose: String?
    ) : Parcelable

    @Parcelize
    enum class RiderType : Parcelable {
        WHO_RIDES_ME, WHO_RIDES_SOMEBODY
    }
}
