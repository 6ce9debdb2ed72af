/*
 * Builds the order to submit from a UI order request, using the fare id and the creating user
 * given at construction. map combines the creator, a sender taken from the car class, an optional
 * receiver, the payment method and the driver comment. A missing price defaults to 0 and a missing
 * comment to an empty string.
 */
package app.mapper7

import app.delivery.DeliveryOrder
import app.delivery.selection.DeliveryUICarClass
import app.delivery2.DeliveryUIOrderRequest
import app.payments.PaymentMethods
import app.city2.User
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class RideInfoMapper(private val fareId: String, private val creator: User) : BaseMapper<DeliveryUIOrderRequest, DeliveryOrder>() {

  //region [Mapping]
  private fun mapCreator() = DeliveryOrder.Creator(creator.phone, creator.firstName)

  private fun mapPaymentMethod(request: DeliveryUIOrderRequest): DeliveryOrder.PaymentMethod {
    val isGooglePay = PaymentMethods.isGooglePay(request.paymentMethod.paymentType)

    // Google Pay types are sent as the fixed type string "google_pay", while the payment id passes
    // through unchanged.
    return DeliveryOrder.PaymentMethod(request.paymentMethod.paymentId, if (isGooglePay) "google_pay" else request.paymentMethod.paymentType)
  }

  fun toCarInfo(deliveryUICarClass: DeliveryUICarClass): DeliveryOrder.Receiver.Address2? {
    val apartment = deliveryUICarClass.recipient.apartmentInfo
    // Apartment details are sent only for door-to-door delivery; otherwise the receiver gets a
    // null address.
    if (!deliveryUICarClass.toDoorByDoor) return null

    // Blank parts become null and the rest are trimmed, so "  " is sent as null and " 3 " as "3".
    val entrance = apartment?.entrance?.trim()?.takeIf { it.isNotEmpty() }
    val floor = apartment?.floor?.trim()?.takeIf { it.isNotEmpty() }
    val apartmentNumber = apartment?.apartment?.trim()?.takeIf { it.isNotEmpty() }
    return DeliveryOrder.Receiver.Address2(entrance, floor, apartmentNumber)
  }

  private fun mapVehicle(carClass: DeliveryUICarClass): DeliveryOrder.Receiver {
    val recipient = carClass.recipient
    val phone = recipient.phone
    // The number is the dial code followed by the number, so "+1" and "5550100" give "+15550100";
    // with no phone it is an empty string.
    val phoneNumber = phone?.let { it.dialCode + it.number } ?: ""
    return DeliveryOrder.Receiver(recipient.name, phoneNumber, toCarInfo(carClass))
  }

  private fun mapDriver(carClass: DeliveryUICarClass?): DeliveryOrder.Sender {
    val user = carClass?.sender
    val name = user?.name ?: ""
    val phone = user?.phone?.let { it.dialCode + it.number } ?: ""
    // Unlike the receiver's address, the sender's apartment parts are passed on untrimmed and may
    // be blank.
    val apartment = user?.apartmentInfo

    return DeliveryOrder.Sender(
        name, phone,
        apartment?.entrance,
        apartment?.floor,
        apartment?.apartment
    )
  }

  //endregion
  override fun map(from: DeliveryUIOrderRequest): DeliveryOrder {
    val cost = from.orderCost?.price ?: 0
    val carClass = from.carClass
    // Without a car class there is no receiver, and the sender gets an empty name and phone.
    val receiver = carClass?.let { mapVehicle(it) }

    return DeliveryOrder(cost, fareId, mapCreator(),
        mapDriver(carClass),
        receiver,
        mapPaymentMethod(from), from.orderCommentForDriver ?: "")
  }
}
