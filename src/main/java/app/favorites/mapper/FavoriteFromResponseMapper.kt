/*
 * Builds a SavedPlace from a gateway favorite, nesting an Address built from the favorite's
 * address point plus its city id. The first SavedPlace argument is fixed at 0, and the gateway id
 * is passed last.
 */
package app.favorites.mapper

import address.Address2 as Address
import android.text.TextUtils
import route.model.SavedPlace
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.model.favorite.FavoriteGateway

/**
 * Converts a gateway favorite into a SavedPlace, replacing null name, comment, type and entrance
 * with empty strings.
 */
class FavoriteFromResponseMapper : BaseMapper<FavoriteGateway, SavedPlace>() {

    /**
     * Gives 0 for null, blank or any text with a non-digit, e.g. "3A" gives 0 and "3" gives 3; a
     * digit run beyond Int range makes toInt throw NumberFormatException.
     */
    private fun String?.toIntOrZero(): Int {
        return if (isNullOrBlank() || !TextUtils.isDigitsOnly(this)) {
            0
        } else {
            toInt()
        }
    }

    override fun map(from: FavoriteGateway): SavedPlace {
        // The Address gets a flag that is true when the house number is null or empty, and the raw
        // nullable comment, while the SavedPlace gets the comment with null turned into an empty
        // string.
        return SavedPlace(
            0,
            from.name ?: "",
            from.comment ?: "",
            from.addressPoint.entrance ?: "",
            Address(
                from.cityId,
                from.addressPoint.addressName,
                from.addressPoint.houseNumber,
                from.addressPoint.point.lat,
                from.addressPoint.point.lng,
                from.addressPoint.houseNumber.isNullOrEmpty(),
                from.addressPoint.sourceType,
                from.comment,
                from.addressPoint.entrance.toIntOrZero()
            ),
            from.type ?: "",
            from.addressPoint.sourceType,
            from.id
        )
    }
}
