package address.select

import app.address.UIAddress

/**
 * Result of picking a list item; the factories fill result for address-based types and query only
 * for AddUnknownAddress, leaving the other null.
 */
internal data class ItemSelectedState(
    val type: SelectedItemType,
    val result: UIAddress? = null,
    val query: String? = null
) {

    companion object {
        fun ofAddressSelected(result: UIAddress) =
            ItemSelectedState(SelectedItemType.OnAddressSelected, result)

        fun ofStreetSelected(result: UIAddress) =
            ItemSelectedState(SelectedItemType.OnStreetSelected, result)

        fun ofStreetSelectedWithoutCoords(result: UIAddress) =
            ItemSelectedState(SelectedItemType.OnStreetSelectedWithoutCoords, result)

        fun ofUnknownAddress(query: String) = ItemSelectedState(SelectedItemType.AddUnknownAddress, query = query)

        fun ofOpenFavorites(result: UIAddress) = ItemSelectedState(SelectedItemType.OpenFavorites, result)

        fun ofAroundTheCity(result: UIAddress) = ItemSelectedState(SelectedItemType.AroundTheCity, result)
    }
}
