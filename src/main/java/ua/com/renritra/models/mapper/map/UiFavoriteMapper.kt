/*
 * Builds a list-ready favorite for the UI from a saved favorite address. The home and work aliases
 * get localized labels through the context, and defaults fill in wherever the nested address is
 * missing.
 */
package ua.com.renritra.models.mapper.map

import android.content.Context
import android.text.TextUtils
import ua.com.renritra.R
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.util.fullAddress
import ua.com.renritra.models.UIFavorite
import ua.com.renritra.util.getIconForAddress
import ua.com.renritra.util.getStringL

class UiFavoriteMapper(private val context: Context) : Mapper<FavoriteAddress, UIFavorite>() {

    /**
     * Empty text passes isDigitsOnly, so the blank check keeps "" at 0. For example, "7" gives 7,
     * while "7b" gives 0.
     */
    private fun parseEntrance(string: String) = if (TextUtils.isDigitsOnly(string) && !string.isBlank()) Integer.parseInt(string) else 0

    override fun map(from: FavoriteAddress): UIFavorite {
        val img = getIconForAddress(from)
        // Only the exact aliases "home" and "work" get a localized label, and any other alias
        // shows the favorite's own name.
        val name = when (from.placeAlias) {
            "home" -> context.getStringL(R.string.fav_addresses_home)
            "work" -> context.getStringL(R.string.fav_addresses_work)
            else -> from.name
        }
        val id = from.id
        val alias = from.placeAlias
        val entrance = parseEntrance(from.entrance)
        // A null full address becomes empty text. Without a nested address, the coordinates
        // default to 0.0 and isPlace to false.
        val address = from.fullAddress ?: ""
        val houseNumber = from.address?.houseNumber ?: ""
        val comment = from.comment
        return UIFavorite(id = id, iconResId = img, name = name, placeAlias = alias, entrance = entrance, fullAddress = address, houseNumber = houseNumber,
                comment = comment, isPlace = from.address?.isPlace ?: false, address = from.address?.name ?: "",
                gatewayId = from.gatewayId, lat = from.address?.lat ?: 0.0, lng = from.address?.lng ?: 0.0)
    }
}
