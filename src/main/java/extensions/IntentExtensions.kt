/*
 * Typed access to Intent extras for the delivery address, info and role under fixed keys; getters
 * return null when the extra is absent, and putters return the same Intent for chaining.
 */
package extensions

import android.content.Intent
import app.chat.party.DeliveryInfo
import app.delivery.DeliveryRole
import app.delivery.selection.DeliverySelectedAddress

fun Intent.getDeliveryAddress(): DeliverySelectedAddress? =
    getParcelableExtra("DELIVERY_ADDRESS")

fun Intent.getDeliveryInfo(): DeliveryInfo? =
    getParcelableExtra("DELIVERY_INFO")

/**
 * The role is stored as a Serializable extra, so it is read back with a cast.
 */
fun Intent.getDeliveryRole(): DeliveryRole? =
    getSerializableExtra("DELIVERY_ROLE") as DeliveryRole?

fun Intent.putDeliveryAddress(deliveryAddress: DeliverySelectedAddress): Intent =
    putExtra("DELIVERY_ADDRESS", deliveryAddress)

fun Intent.putDeliveryInfo(deliveryInfo: DeliveryInfo): Intent =
    putExtra("DELIVERY_INFO", deliveryInfo)

fun Intent.putDeliveryRole(deliveryRole: DeliveryRole): Intent =
    putExtra("DELIVERY_ROLE", deliveryRole)
