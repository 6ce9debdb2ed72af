/*
 * Turns a SavedPlace into a UIAddress marked as coming from history, with the icon chosen by
 * OrderTextFormatter. A null nested address yields empty strings, cityId 1, coordinates of 0.0 and
 * favorite false.
 */
package app.mapper5

import android.text.TextUtils
import app.address.UIAddress
import app.mapping.OrderTextFormatter
import route.model.SavedPlace
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class RideMapper : BaseMapper<SavedPlace, UIAddress>() {

    override fun map(from: SavedPlace): UIAddress =
        UIAddress(
            name = from.name,
            address = from.address?.rawName ?: "",
            houseNumber = from.address?.houseNumber ?: "",
            entrance = parseIntOrZero(from.entrance),
            comment = from.comment,
            placeAlias = from.placeAlias,
            cityId = from.address?.cityId ?: 1,
            addressData = UIAddress.AddressExtra(
                favorite = from.address?.isPlace ?: false,
                fromHistory = true
            ),
            uiData = UIAddress.UIExtra(
                iconResId = OrderTextFormatter.savedPlaceIcon(from),
                lat = from.address?.lat ?: 0.0,
                lng = from.address?.lng ?: 0.0,
            )
        )

    /**
     * isDigitsOnly accepts an empty string, so the blank check makes "" give 0; "12" gives 12 and
     * "1a" gives 0, while a digit string too long for Int makes parseInt throw.
     */
    private fun parseIntOrZero(s: String): Int =
        if (TextUtils.isDigitsOnly(s) && !s.isBlank()) Integer.parseInt(s) else 0
}
