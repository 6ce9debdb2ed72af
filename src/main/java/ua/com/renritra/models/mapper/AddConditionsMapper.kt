/*
 * Converts between the ride AddCondition and the UI additional service in both directions,
 * carrying the code as additionalServiceUid and the comment unchanged.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import app.ride.AddCondition
import ua.com.renritra.models.UIAdditionalService

class AddConditionsMapper : Mapper<AddCondition, UIAdditionalService>() {

    override fun map(from: AddCondition): UIAdditionalService =
        UIAdditionalService(additionalServiceUid = from.code, comment = from.comment)

    override fun reverseMap(to: UIAdditionalService): AddCondition =
        AddCondition(code = to.additionalServiceUid, comment = to.comment)
}
