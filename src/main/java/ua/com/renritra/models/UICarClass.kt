/*
 * Describes one car class option: fixed identity and tariff fields plus replaceable optional
 * extras held in nested value types. @Parcelize generates the Parcelable code, so the whole tree
 * can travel in a Bundle or Intent, and every nested type must itself be Parcelable.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UICarClass(
        val id: String,
        val carClassType: String,
        var driverGearType: UIDriverGearType? = null,
        val defaultDescription: String? = null,
        var estimates: CharSequence? = "",
        var seats: UISeats? = null,
        val tariff: UITariff? = null,
        var childCarSeat: UIChildCarSeat? = null,
        var delivery: UIDelivery? = null) : Parcelable {

    @Parcelize
    data class UISeats(val seats: String) : Parcelable

    @Parcelize
    data class UIChildCarSeat(val seatType: String) : Parcelable

    @Parcelize
    data class UIDriverGearType(val driverGearType: String) : Parcelable

    @Parcelize
    data class UIDelivery(
        val byDoor: Boolean,
        val recipientName: String,
        val recipientPhone: UIPhone,
        val apartmentInfo: UIApartmentInfo?) : Parcelable

    @Parcelize
    data class UIPhone(val dialCode: String, val number: String) : Parcelable

    @Parcelize
    data class UIApartmentInfo(
            val entrance: String,
            val floor: String,
            val apartment: String) : Parcelable

    @Parcelize
    data class UITariff(val costPerDistance: Float,
                        val suburbanCostPerDistance: Float,
                        val costPerMinute: Float,
                        val costMin: Float) : Parcelable
}
