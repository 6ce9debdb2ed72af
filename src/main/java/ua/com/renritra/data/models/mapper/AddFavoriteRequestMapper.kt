/*
 * Turns a favorite address into the request body for adding it, copying the nested address into
 * the request's own address type.
 */
package ua.com.renritra.data.models.mapper

import ua.com.renritra.data.remote.rest.request.AddFavoriteRequest
import ua.com.renritra.data.remote.rest.request.AddressForAddFavorite
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.mapper.Mapper

class AddFavoriteRequestMapper : Mapper<FavoriteAddress, AddFavoriteRequest>() {

    private fun Address.toAddressForAddFavorite() =
        AddressForAddFavorite(this.name, this.houseNumber, this.lat, this.lng, this.isPlace, this.aType)

    override fun map(from: FavoriteAddress) = with(from) {
        AddFavoriteRequest(
            id = if (id == 0) null else id,
            name = if (placeAlias.isEmpty()) name else placeAlias,
            comment = comment,
            entrance = entrance,
            address = address!!.toAddressForAddFavorite(),
            placeAlias = placeAlias,
            sourceType = sourceType
        )
    }
}
