/*
 * Typed getters and setters for the Bundle entries passed between delivery screens, each tied to a
 * fixed string key. Getters return null when a key is absent, except getReturnFromActiveOrder,
 * which returns false. The keys match the Intent extras, so values put on an Intent can be read
 * back from its extras Bundle.
 */
package extensions

import android.os.Bundle
import android.os.Parcelable
import app.delivery.DeliveryRole
import app.delivery2.DeliveryUIOrderRequest
import app.delivery.selection.DeliverySelectedAddress
import app.delivery.selection.DeliveryUICarClass

fun Bundle.getCarClass(): DeliveryUICarClass? = getParcelable("CAR_CLASS")

fun Bundle.getDeliveryAddress(): DeliverySelectedAddress? =
    getParcelable("DELIVERY_ADDRESS")

fun Bundle.getDeliveryRole(): DeliveryRole? =
    getSerializable("DELIVERY_ROLE") as DeliveryRole?

fun Bundle.getOrderRequest(): DeliveryUIOrderRequest? =
    getParcelable<Parcelable>("ORDER_REQUEST") as DeliveryUIOrderRequest?

fun Bundle.getReturnFromActiveOrder(): Boolean =
    getBoolean("KEY_RETURN_FROM_ACTIVE_ORDER")

fun Bundle.putCarClass(info: DeliveryUICarClass) {
    putParcelable("CAR_CLASS", info)
}

/**
 * Returns the same Bundle through also so that puts can be chained; putCarClass returns Unit and
 * cannot be chained.
 */
fun Bundle.putDeliveryAddress(deliveryAddress: DeliverySelectedAddress): Bundle =
    also { it.putParcelable("DELIVERY_ADDRESS", deliveryAddress) }

fun Bundle.putDeliveryRole(deliveryRole: DeliveryRole): Bundle =
    also { it.putSerializable("DELIVERY_ROLE", deliveryRole) }

// Only parcelable order requests are stored; others are saved as null
fun Bundle.putOrderRequest(orderRequest: DeliveryUIOrderRequest): Bundle =
    also { it.putParcelable("ORDER_REQUEST", orderRequest as? Parcelable) }

fun Bundle.putReturnFromActiveOrder(returnFromActiveOrder: Boolean): Bundle =
    also { it.putBoolean("KEY_RETURN_FROM_ACTIVE_ORDER", returnFromActiveOrder) }
