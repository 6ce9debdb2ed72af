/*
 * Turns a UI favorite back into an editable UI address. It copies the address parts and
 * coordinates, recomputes the icon from the favorite, and stores the favorite id and place flag in
 * the address extras.
 */
package ua.com.renritra.models.mapper.map

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UIFavorite
import ua.com.renritra.util.getIconForAddress

class UiFavoriteToUiAddressMapper : Mapper<UIFavorite, UIAddress>() {
    override fun map(from: UIFavorite) = UIAddress(name = from.name, address = from.address,
            houseNumber = from.houseNumber, placeAlias = from.placeAlias, entrance = from.entrance, comment = from.comment,
            uiData = UIAddress.UIExtra(iconResId = getIconForAddress(from), canBeEdited = true, lat = from.lat, lng = from.lng),
            addressData = UIAddress.AddressExtra(placeIsObject = from.isPlace, id = from.id))
}
