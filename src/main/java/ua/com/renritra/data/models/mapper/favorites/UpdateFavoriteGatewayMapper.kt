/*
 * Builds the gateway request for updating a favorite from a FavoriteAddress; unlike the add
 * request it carries no placeAlias.
 */
package ua.com.renritra.data.models.mapper.favorites

import ua.com.renritra.data.remote.rest.request.UpdateFavoriteGatewayRequest
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.util.roundTo

class UpdateFavoriteGatewayMapper : Mapper<FavoriteAddress, UpdateFavoriteGatewayRequest>() {
    /**
     * Throws if address is null because of !!; an absent house number becomes an empty string and
     * coordinates go through roundTo.
     */
    override fun map(from: FavoriteAddress) = UpdateFavoriteGatewayRequest(
            from.name,
            from.address!!.addressName,
            from.address!!.houseNumber ?: "",
            from.entrance,
            from.comment,
            from.address!!.lat.roundTo(),
            from.address!!.lng.roundTo(),
            from.sourceType
    )
}
