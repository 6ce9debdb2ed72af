package app.favorites.mapper

import app.util.orZero
import route.model.SavedPlace
import ua.com.renritra.data.remote.rest.request.AddFavoriteGatewayRequest
import ua.com.renritra.base.domain.models.mapper.BaseMapper

/**
 * Builds the add request from a saved place; address must be non-null, since each access asserts
 * it and throws NullPointerException otherwise.
 */
class FavoriteToAddRequestMapper : BaseMapper<SavedPlace, AddFavoriteGatewayRequest>() {
    override fun map(from: SavedPlace): AddFavoriteGatewayRequest {
        return AddFavoriteGatewayRequest(
            name = from.name,
            city = from.address!!.name,
            house = from.address!!.houseNumber ?: "",
            entrance = from.entrance,
            type = from.placeAlias,
            comment = from.comment,
            point = from.address!!.lat.orZero(),
            longPoint = from.address!!.lng.orZero(),
            deferredTime = from.sourceType
        )
    }
}
