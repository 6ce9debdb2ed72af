/*
 * Turns the last used contact into a UI contact with the same name and a phone list that holds
 * only that one number.
 */
package ua.com.renritra.models.mapper.map

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.LastUsedContact
import ua.com.renritra.models.UIContact

internal class LastUsedContactToUIContactMapper : Mapper<LastUsedContact, UIContact>() {

    override fun map(from: LastUsedContact): UIContact {
        return UIContact(name = from.name, phones = listOf(from.phone))
    }
}
