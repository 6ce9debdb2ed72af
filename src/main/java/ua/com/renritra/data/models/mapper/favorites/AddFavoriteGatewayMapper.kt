/*
 * Builds the gateway request for creating a favorite from a FavoriteAddress, copying its texts and
 * passing both coordinates through roundTo.
 */
package ua.com.renritra.data.models.mapper.favorites

import ua.com.renritra.data.remote.rest.request.AddFavoriteGatewayRequest
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.util.roundTo

class AddFavoriteGatewayMapper : Mapper<FavoriteAddress, AddFavoriteGatewayRequest>() {
    /**
     * address must be non-null or the !! calls throw; a missing house number is sent as an empty
     * string.
     */
    override fun map(from: FavoriteAddress) = AddFavoriteGatewayRequest(
            from.name,
            from.address!!.addressName,
            from.address!!.houseNumber ?: "",
            from.entrance,
            from.placeAlias,
            from.comment,
            from.address!!.lat.roundTo(),
            from.address!!.lng.roundTo(),
            from.sourceType
    )
}
