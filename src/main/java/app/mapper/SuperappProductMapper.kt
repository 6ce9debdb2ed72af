/*
 * Maps a server product response to a UiCarClass, giving its ID, its code as the car class type,
 * and its availability flag and unavailability reason.
 */
package app.mapper

import app.order.ui.UiCarClass
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.SuperappProductResponse

class SuperappProductMapper : BaseMapper<SuperappProductResponse, UiCarClass>() {
    override fun map(from: SuperappProductResponse) = with(from) {
        UiCarClass(
            id = id,
            carClassType = code,
            available = availability.isAvailable,
            productUnavailabilityReason = availability.unavailabilityReason
        )
    }
}
