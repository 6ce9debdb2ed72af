/*
 * Maps a last used contact response to a domain contact, renaming phoneNumber to phone.
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.data.remote.rest.response.LastUsedContactItemResponse
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.LastUsedContact

class LastUsedContactMapper : Mapper<LastUsedContactItemResponse, LastUsedContact>() {

    /**
     * Only name and phone are carried over.
     */
    override fun map(from: LastUsedContactItemResponse): LastUsedContact {
        return from.run {
            LastUsedContact(
                name = name,
                phone = phoneNumber
            )
        }
    }
}
