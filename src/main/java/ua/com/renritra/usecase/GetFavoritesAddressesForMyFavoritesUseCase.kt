/*
 * Loads favourite addresses straight from the remote source, maps each to a UIFavorite, then makes
 * sure home and work slots exist. Missing slots are filled with placeholders whose alias ends in
 * "_unspecified", with an add-home or add-work label and icon. A remote failure propagates as an
 * error before any placeholders are added.
 */
package ua.com.renritra.usecase

import android.content.Context
import io.reactivex.Single
import ua.com.renritra.R
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.findAndAddItemByCondition
import ua.com.renritra.models.UIFavorite
import ua.com.renritra.models.mapper.map.UiFavoriteMapper
import ua.com.renritra.util.getIconForAddress
import ua.com.renritra.util.getStringL

class GetFavoritesAddressesForMyFavoritesUseCase(
    private val userDataSection: DataSource.UserDataSection,
    private val context: Context
) : UseCase.SingleUseCase<List<UIFavorite>> {

    override fun execute(): Single<List<UIFavorite>> = userDataSection
        .getFavoritesAddresses(DataFetchingPolicy.REMOTE_ONLY)
        .map(::mapAddresses)
        .map(::addUnspecifiedItems)

    /**
     * Items are copied into a new ArrayList so the mapped list is not mutated. The alias checks
     * read the original addresses, so adding the home placeholder cannot influence the work check.
     */
    private fun addUnspecifiedItems(addresses: List<UIFavorite>) = ArrayList(addresses).apply {
        when {
            // With no favourites the result is exactly [home placeholder, work placeholder].
            addresses.isEmpty() -> {
                add(createHomeUnspecifiedItem())
                add(createWorkUnspecifiedItem())
            }

            else -> {
                findAndAddItemByCondition(0, createHomeUnspecifiedItem()) {
                    addresses.isAliasAbsent("home")
                }
                findAndAddItemByCondition(1, createWorkUnspecifiedItem()) {
                    addresses.isAliasAbsent("work")
                }
            }
        }
    }

    private fun createHomeUnspecifiedItem() = UIFavorite(
        iconResId = getIconForAddress("home_unspecified"),
        name = context.getStringL(R.string.fav_addresses_add_home),
        placeAlias = "home_unspecified"
    )

    private fun createWorkUnspecifiedItem() = UIFavorite(
        iconResId = getIconForAddress("work_unspecified"),
        name = context.getStringL(R.string.fav_addresses_add_work),
        placeAlias = "work_unspecified"
    )

    /**
     * True when no item carries exactly this alias, and also for an empty list.
     */
    private fun List<UIFavorite>.isAliasAbsent(alias: String) =
        this.filter { it.placeAlias.isNotEmpty() && it.placeAlias == alias }.none()

    /**
     * A fresh mapper is created for each address, all sharing the same context.
     */
    private fun mapAddresses(favoritesAddresses: List<FavoriteAddress>): List<UIFavorite> =
        favoritesAddresses.map { UiFavoriteMapper(context).map(it) }
}
