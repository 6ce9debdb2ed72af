/*
 * Maps a last-used-contact response item to a LastUsedContact holding its name and phone number,
 * with neither value changed.
 */
package mapper

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.data.remote.rest.response.LastUsedContactItemResponse
import ua.com.renritra.domain.models.order.LastUsedContact

class LastUsedContactMapper : BaseMapper<LastUsedContactItemResponse, LastUsedContact>() {

    override fun map(from: LastUsedContactItemResponse): LastUsedContact =
            LastUsedContact(from.name, from.phoneNumber)
}
