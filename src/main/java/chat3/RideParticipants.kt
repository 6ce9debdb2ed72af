/*
 * Holds an order id and a driver id, and passes each through removeDashes on every read.
 */
package chat3

import ua.com.renritra.base.data.util.removeDashes

class RideParticipants(
    private val orderId: String,
    private val driverId: String
) {
    fun getDriverId(): String = driverId.removeDashes()

    fun getOrderId(): String = orderId.removeDashes()
}
