/*
 * Maps a Driver to a DeliveryUiDriver by position, replacing a null name or phone with an empty
 * string and passing the other fields through unchanged.
 */
package app.user.mapper

import app.delivery.model.DeliveryUiDriver
import app.ride.Driver
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class DeliveryUserMapper : BaseMapper<Driver, DeliveryUiDriver>() {

    override fun map(from: Driver) =
        DeliveryUiDriver(
            from.uid,
            from.name.orEmpty(),
            from.phone.orEmpty(),
            from.rating,
            from.avatarUrl,
            from.disabilityType,
            from.registeredAt,
            from.completedOrders
        )
}
