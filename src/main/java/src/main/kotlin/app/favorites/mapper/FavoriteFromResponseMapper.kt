package app.favorites.mapper

import ua.com.renritra.domain.models.Address
import android.text.TextUtils
import route.model.SavedPlace
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import app.model.favorite.FavoriteGateway

/**
 * Converts a gateway favorite into a SavedPlace, replacing null name, comment, type and point name
 * with empty strings.
 */
class FavoriteFromResponseMapper : BaseMapper<FavoriteGateway, SavedPlace>() {

    /**
     * Returns 0 for null, blank or non-digit input, so "12" gives 12 but "12a" gives 0; a digit
     * string beyond Int range still throws from toInt.
     */
    private fun String?.toIntOrZero(): Int {
        return if (isNullOrBlank() || !TextUtils.isDigitsOnly(this)) {
            0
        } else {
            toInt()
        }
    }

    override fun map(from: FavoriteGateway): SavedPlace {
        return SavedPlace(
            0,
            from.name ?: "",
            from.comment ?: "",
            from.addressPoint.name ?: "",
            Address(
                from.cityId,
                from.addressPoint.type,
                from.addressPoint.cityId,
                from.addressPoint.location.lat,
                from.addressPoint.location.lng,
                from.addressPoint.cityId.isNullOrEmpty(),
                from.addressPoint.formattedAddress,
                from.comment,
                from.addressPoint.name.toIntOrZero()
            ),
            from.type ?: "",
            from.addressPoint.formattedAddress,
            from.id
        )
    }
}
