/*
 * Maps a gateway added-condition item to the ride AddCondition model by copying its name and
 * comment.
 */
package app.mapper.order

import app.ride.AddCondition
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.order.gateway.AddConditionResponseItem

class AddConditionResponseMapper : BaseMapper<AddConditionResponseItem, AddCondition>() {

    override fun map(from: AddConditionResponseItem): AddCondition {
        return AddCondition(from.name, from.comment)
    }
}
