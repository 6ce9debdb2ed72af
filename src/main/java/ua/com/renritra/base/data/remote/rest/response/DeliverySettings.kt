package ua.com.renritra.base.data.remote.rest.response

import e5.c_2

/**
 * Door fare is 0 when the server omits it.
 */
class DeliverySettings(
        @c_2("door_fare")
        val doorFare: Int = 0
)
