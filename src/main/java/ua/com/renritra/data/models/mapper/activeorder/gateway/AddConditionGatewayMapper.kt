/*
 * Converts one gateway ride-condition response item into an AddCondition by passing its name and
 * comment through positionally, unchanged.
 */
package ua.com.renritra.data.models.mapper.activeorder.gateway

import ua.com.renritra.domain.models.mapper.Mapper
import app.ride.AddCondition
import ua.com.renritra.domain.models.order.gateway.AddConditionResponseItem

class AddConditionGatewayMapper : Mapper<AddConditionResponseItem, AddCondition>() {

    override fun map(from: AddConditionResponseItem): AddCondition {
        return AddCondition(from.name, from.comment)
    }
}
