/*
 * Holds a ride order being assembled, with payment, rider, route, car class, services, cost and
 * time, all mutable and parcelable. The route is the optional start address followed by
 * intermediate and finish points, and price and the around-town flag derive from cost and that
 * route.
 */
package ua.com.renritra.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

@Parcelize
data class UIOrderRequest(
        var paymentMethod: UIPaymentMethod,
        var rider: UIRider? = null,
        var startAddress: UIAddress? = null,
        var intermediateAndFinishRoutePoints: MutableList<UIAddress> = ArrayList(),
        var entrance: Int = 0,
        var carClass: UICarClass? = null,
        var additionalServices: MutableList<UIAdditionalService> = ArrayList(),
        var extraServices: MutableList<UIAdditionalService> = ArrayList(),
        var orderCommentForDriver: String? = null,
        var orderCost: UIOrderCost? = null,
        var orderTime: UIOrderTime = UIOrderTime(null),
        var productCondition: UIProductCondition = UIProductCondition(),
        var realExtraCost: Float = 0f,
        var costChanged: Boolean = false,
        var forceResetExtraCost: Boolean = false) : Parcelable {

    /**
     * A missing orderCost or cost yields 0; otherwise the value is converted with toInt.
     */
    val price: Int get() = this.orderCost?.cost?.toInt() ?: 0

    /**
     * Only the last route point is checked; the result is false when there is no start address.
     */
    val isAroundTown: Boolean get() = this.allRoutePoints?.lastOrNull()?.isAroundTown() ?: false

    fun getAllExistsRoutePoints(withAroundCity: Boolean): List<UIAddress> {
        val existsPoints = arrayListOf<UIAddress>().apply {
            this@UIOrderRequest.startAddress?.let {
                add(it)
            }
            addAll(this@UIOrderRequest.intermediateAndFinishRoutePoints)
        }
        // With withAroundCity true every point is kept; otherwise around-town points are dropped,
        // and a missing start still returns the remaining points.
        return existsPoints.filter {
            withAroundCity || it.addressType != UIAddress.AddressType.AROUND_TOWN_ADDRESS_TYPE
        }
    }

    /**
     * Null rather than empty without a start address, even if other points exist; a new list is
     * built on each call.
     */
    val allRoutePoints: MutableList<UIAddress>? get() {
        val routePoints: MutableList<UIAddress>?
        if (this.startAddress != null) {
            routePoints = ArrayList()
            routePoints.add(this.startAddress!!)
            routePoints.addAll(this.intermediateAndFinishRoutePoints)
        } else {
            routePoints = null
        }
        return routePoints
    }
}
