/*
 * Builds a favorite from a saved place, giving it a display name, an icon, a parsed entrance and
 * the address details.
 */
package app.mapper2

import android.content.Context
import android.text.TextUtils
import app.localization.getLocalizedString
import app.order.ui.Favorite
import app.mapping.OrderTextFormatter
import app.util.formatAddressLine
import route.model.SavedPlace
import ua.com.renritra.R
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class FavoriteAddressMapper(
    private val context: Context,
) : BaseMapper<SavedPlace, Favorite>() {
    /**
     * Home and work aliases get localized labels; other aliases keep the place's own name.
     */
    override fun map(from: SavedPlace) = Favorite(
        from.id,
        OrderTextFormatter.savedPlaceIcon(from),
        when (from.placeAlias) {
            "home" -> context.getLocalizedString(R.string.fav_addresses_home)
            "work" -> context.getLocalizedString(R.string.fav_addresses_work)
            else -> from.name
        },
        comment = from.comment,
        entrance = parseIntOrZero(from.entrance),
        fullAddress = from.formatAddressLine().orEmpty(),
        houseNumber = from.address?.houseNumber.orEmpty(),
        placeAlias = from.placeAlias,
        isPlace = from.address?.isPlace ?: false,
        address = from.address?.rawName.orEmpty(),
        lat = from.address?.lat ?: .0,
        lng = from.address?.lng ?: .0
    )

    /**
     * The blank check is needed because isDigitsOnly accepts an empty string: "12" gives 12, while
     * "2a" and "" give 0.
     */
    private fun parseIntOrZero(src: String) =
        if (TextUtils.isDigitsOnly(src) && !src.isBlank()) src.toInt() else 0
}
