/*
 * Turns a domain idle record into its UI form, renaming idleCost to cost and passing the time
 * through unchanged.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.active.Idle
import ua.com.renritra.models.orderdetails.UIIdle

class IdleMapper : Mapper<Idle, UIIdle>() {

    override fun map(from: Idle): UIIdle {
        return UIIdle(
            cost = from.idleCost,
            time = from.time
        )
    }
}
