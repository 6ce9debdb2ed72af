/*
 * Turns a saved favorite into a UI address and marks it as a favorite.
 */
package app.mapper2

import app.address.UIAddress
import app.mapping.OrderTextFormatter
import app.order.ui.Favorite
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class FavoriteAddressDtoMapper : BaseMapper<Favorite, UIAddress>() {
    /**
     * The favorite flag is always true, the favorite's place flag becomes placeIsObject, its id is
     * kept, and the icon comes from the formatter.
     */
    override fun map(from: Favorite) =
        UIAddress(
            name = from.name,
            address = from.address,
            houseNumber = from.houseNumber,
            comment = from.comment,
            placeAlias = from.placeAlias,
            entrance = from.entrance,
            uiData = UIAddress.UIExtra(
                lat = from.lat,
                lng = from.lng,
                iconResId = OrderTextFormatter.favoriteIcon(from),
            ),
            addressData = UIAddress.AddressExtra(
                placeIsObject = from.isPlace,
                favorite = true,
                id = from.id,
            ),
        )
}
