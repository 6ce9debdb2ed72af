/*
 * Turns a SavedPlace into the body of an update-favorite request; unlike the add request it sends
 * no type.
 */
package app.favorites.mapper

import route.model.SavedPlace
import ua.com.renritra.data.remote.rest.request.UpdateFavoriteGatewayRequest
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class FavoriteToUpdateRequestMapper : BaseMapper<SavedPlace, UpdateFavoriteGatewayRequest>() {
    override fun map(from: SavedPlace): UpdateFavoriteGatewayRequest {
        // A missing address does not throw here: address name and house number become empty
        // strings and both coordinates become 0.0.
        return UpdateFavoriteGatewayRequest(
            name = from.name,
            addressName = from.address?.name ?: "",
            houseNumber = from.address?.houseNumber ?: "",
            entrance = from.entrance,
            comment = from.comment,
            latitude = from.address?.let { it.lat } ?: 0.0,
            longitude = from.address?.let { it.lng } ?: 0.0,
            sourceType = from.sourceType
        )
    }
}
