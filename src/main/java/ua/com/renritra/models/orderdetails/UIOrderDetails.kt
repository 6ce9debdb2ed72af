/*
 * Parcelable snapshot of one order, plus extension checks that classify it by its status string.
 * Parcelize generates the write and read code from the primary constructor properties. tripRate is
 * the only mutable property, so it can change after construction.
 */
package ua.com.renritra.models.orderdetails

import android.os.Parcelable

import java.util.Date

import kotlinx.android.parcel.Parcelize

import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.models.UIAdditionalService
import ua.com.renritra.models.UIPaymentMethod

@Parcelize
data class UIOrderDetails(
        val uid: String,
        val pickupTimeDate: Date,
        val items: List<UIOrderDetailsItem>,
        val routePoints: List<UiRoute.RoutePoint> = emptyList(),
        val driver: UiDriver?,
        val vehicle: UIVehicle?,
        val carClassType: String,
        val comfortLevel: String?,
        var tripRate: Float,
        val cost: Float,
        val status: String,
        val comment: String,
        val createdAt: Date,
        val additionalConditions: List<UIAdditionalService>,
        val paymentMethod: UIPaymentMethod,
        val countryInfo: CountryInfo,
        val idle: UIIdle?
) : Parcelable

/**
 * Any status except the two terminal strings counts as active, so an unknown or empty status is
 * active too.
 */
fun UIOrderDetails.isActiveOrder() = status != "canceled" && status != "completed"
/**
 * Matching is exact and case-sensitive, so a "completed" order is neither active nor canceled.
 */
fun UIOrderDetails.isCanceledOrder() = status == "canceled"
