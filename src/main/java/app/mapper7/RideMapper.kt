/*
 * Builds the fare-quote request from a UI order request. The route is reduced to its first and
 * last address and Google Pay payments are rewritten. The cost fields come from the optional order
 * cost and stay null when it is absent. Door delivery falls back to false and the city id to 1.
 */
package app.mapper7

import app.address.UIAddress
import convert.toKeyString
import app.delivery.DeliveryOrderCostParams
import ul.DeliveryFareRoute
import ul.DeliveryPaymentMethod
import ul.DeliveryRoutePoint
import app.delivery2.DeliveryUIOrderRequest
import app.map.toLatLng
import app.payments.PaymentMethods
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class RideMapper(private val fareId: String) : BaseMapper<DeliveryUIOrderRequest, DeliveryOrderCostParams>() {

  override fun map(from: DeliveryUIOrderRequest): DeliveryOrderCostParams {
    val carClass = from.carClass
    val route = mapStops(from)
    val paymentMethod = mapPayment(from)
    val isDoor = carClass?.toDoorByDoor ?: false
    val cost = from.orderCost?.price
    val minOffset = from.orderCost?.minOffset
    val initialExtraCost = from.orderCost?.cost?.initialExtraCost
    val cityId = from.startAddress?.cityId ?: 1

    return DeliveryOrderCostParams(fareId, route, paymentMethod, isDoor, cost, minOffset, initialExtraCost, cityId)
  }

  private fun mapStops(request: DeliveryUIOrderRequest): DeliveryFareRoute {
    val list = request.routePoints
    // A null list becomes empty, and mapEndpoints then throws NoSuchElementException on first(),
    // so the request needs at least one route point.
    return mapEndpoints(list ?: emptyList())
  }

  private fun mapPayment(request: DeliveryUIOrderRequest): DeliveryPaymentMethod {
    val isGooglePay = PaymentMethods.isGooglePay(request.paymentMethod.paymentType)
    // For Google Pay the id is sent empty and the type as "google_pay"; other methods pass both
    // through.
    val id: String = if (isGooglePay) "" else request.paymentMethod.paymentId
    val type: String = if (isGooglePay) "google_pay" else request.paymentMethod.paymentType
    return DeliveryPaymentMethod(id, type)
  }

  /**
   * Intermediate stops are dropped, and a one-point list gives the same point as both start and
   * end.
   */
  private fun mapEndpoints(list: List<UIAddress>) = DeliveryFareRoute(
      mapPoint(list.first()), mapPoint(list.last())
  )

  private fun mapPoint(address: UIAddress): DeliveryRoutePoint {
    return DeliveryRoutePoint(address.toKeyString(), address.toLatLng().latitude, address.toLatLng().longitude)
  }
}
