package orderutils

import android.content.Intent
import app.address.UIAddress

private val HANDLED_EXTRAS = listOf("oouid", "order_id", "FEEDBACK_DELIVERY_ID", "KEY_ORDER_ACTION", "KEY_FROM_PUSH", "path")

/**
 * Drops the order and deep link extras once they were handled, so a recreated screen does not
 * open the same order again.
 */
fun Intent.clearHandledExtras() {
    HANDLED_EXTRAS.forEach(::removeExtra)
}

/**
 * Addresses that are not a plain place (around town, chosen on the map, ...) always become the
 * destination.
 */
fun isSpecialAddress(address: UIAddress): Boolean = address.addressType != UIAddress.AddressType.SPECIFIED_ADDRESS_TYPE
