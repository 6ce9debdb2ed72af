/*
 * Turns a SavedPlace into the body of an add-favorite request, sending its alias as the type and
 * the coordinates from its address.
 */
package app.favorites.mapper

import route.model.SavedPlace
import ua.com.renritra.data.remote.rest.request.AddFavoriteGatewayRequest
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class FavoriteToAddRequestMapper : BaseMapper<SavedPlace, AddFavoriteGatewayRequest>() {
    override fun map(from: SavedPlace): AddFavoriteGatewayRequest {
        // Requires an address: each !! throws NullPointerException if it is null, and only a
        // missing house number is replaced with an empty string.
        return AddFavoriteGatewayRequest(
            name = from.name,
            addressName = from.address!!.name,
            houseNumber = from.address!!.houseNumber ?: "",
            entrance = from.entrance,
            type = from.placeAlias,
            comment = from.comment,
            latitude = from.address!!.lat,
            longitude = from.address!!.lng,
            sourceType = from.sourceType
        )
    }
}
