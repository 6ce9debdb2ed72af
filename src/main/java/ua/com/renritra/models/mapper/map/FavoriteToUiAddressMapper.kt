/*
 * Builds a UI address from a saved favorite address. Any value that comes from the nested address
 * falls back to a default when that address is missing, and the entrance text is turned into a
 * number.
 */
package ua.com.renritra.models.mapper.map

import android.text.TextUtils
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.UIAddress
import ua.com.renritra.util.getIconForAddress

internal class FavoriteToUiAddressMapper : Mapper<FavoriteAddress, UIAddress>() {

    /**
     * An empty string passes isDigitsOnly, so the blank check is what keeps it at 0. For example,
     * "3" gives 3, while "" and "3a" both give 0.
     */
    private fun parseEntrance(string: String) = if (TextUtils.isDigitsOnly(string) && !string.isBlank()) Integer.parseInt(string) else 0

    override fun map(from: FavoriteAddress): UIAddress {
        val alias = from.placeAlias
        val inputString = from.name
        val loc_name = from.address?.name ?: ""
        // Without a nested address, the city id falls back to 1 and the name and house number fall
        // back to empty text.
        val cityId = from.address?.cityId ?: 1
        val address = from.address?.houseNumber ?: ""
        val entrance = parseEntrance(from.entrance)
        val comment = from.comment

        val icon = getIconForAddress(from)

        // Like the fields above, a missing address falls back to the defaults.
        val uiData = UIAddress.UIExtra(icon, lat = from.address?.lat ?: 0.0, lng = from.address?.lng ?: 0.0)
        val addressData = UIAddress.AddressExtra(placeIsObject = from.address?.isPlace ?: false)

        return UIAddress(inputString, loc_name, address, entrance, comment, alias, cityId, addressData, uiData)
    }
}
