package app.favorites.mapper

import app.util.orZero
import route.model.SavedPlace
import ua.com.renritra.data.remote.rest.request.UpdateFavoriteGatewayRequest
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Unlike the add mapper, a null address is tolerated here: city and house become empty and both
 * coordinates become 0.0.
 */
class FavoriteToUpdateRequestMapper : BaseMapper<SavedPlace, UpdateFavoriteGatewayRequest>() {
    override fun map(from: SavedPlace): UpdateFavoriteGatewayRequest {
        return UpdateFavoriteGatewayRequest(
            name = from.name,
            city = from.address?.name ?: "",
            house = from.address?.houseNumber ?: "",
            entrance = from.entrance,
            comment = from.comment,
            point = from.address?.let { it.lat.orZero() } ?: 0.0,
            longPoint = from.address?.let { it.lng.orZero() } ?: 0.0,
            deferredTime = from.sourceType
        )
    }
}
