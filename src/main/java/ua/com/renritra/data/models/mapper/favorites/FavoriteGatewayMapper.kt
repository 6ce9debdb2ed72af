/*
 * Converts a FavoriteGateway from the server into a domain FavoriteAddress, filling missing texts
 * with empty strings and building a nested Address from the address point, city id and comment.
 * The entrance is kept as text on the favorite and is also parsed into a number for the Address.
 */
package ua.com.renritra.data.models.mapper.favorites

import android.text.TextUtils
import ua.com.renritra.domain.models.Address
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.favorites.FavoriteGateway
import ua.com.renritra.domain.models.mapper.Mapper

class FavoriteGatewayMapper : Mapper<FavoriteGateway, FavoriteAddress>() {
    /**
     * Returns 0 for null, blank or non-digit input, so "3" gives 3 but "3a" gives 0.
     */
    private fun parseDigitsOrZero(value: String?) = when {
        value.isNullOrBlank() -> 0
        TextUtils.isDigitsOnly(value) -> value.toInt()
        else -> 0
    }

    override fun map(from: FavoriteGateway): FavoriteAddress {
        // The first argument is always 0, and the gateway's id goes to gatewayId. The Address flag
        // is true when the house number is null or empty.
        return FavoriteAddress(
                0,
                name = from.name ?: "",
                comment = from.comment ?: "",
                entrance = from.addressPoint.entrance ?: "",
                address = Address(
                        from.cityId,
                        from.addressPoint.addressName,
                        from.addressPoint.houseNumber,
                        from.addressPoint.point.lat,
                        from.addressPoint.point.lng,
                        from.addressPoint.houseNumber.isNullOrEmpty(),
                        from.addressPoint.sourceType,
                        from.comment,
                        parseDigitsOrZero(from.addressPoint.entrance)
                ),
                placeAlias = from.type ?: "",
                gatewayId = from.id,
                sourceType = from.addressPoint.sourceType)
    }
}
