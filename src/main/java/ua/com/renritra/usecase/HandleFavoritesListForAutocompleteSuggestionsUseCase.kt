/*
 * Turns a list of favorite addresses into autocomplete suggestions through four mapping steps in
 * one Single chain. Each favorite is mapped to a UIAddress, and the list is ordered home first,
 * then work, then the rest. Every address that is neither home nor work gets the dark favourite
 * icon. The result is cut down to a short preview, with an all-favorites link added at the end.
 */
package ua.com.renritra.usecase

import android.content.Context

import io.reactivex.Single

import ua.com.renritra.R
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.mapper.map.FavoriteToUiAddressMapper
import ua.com.renritra.util.getStringL

class HandleFavoritesListForAutocompleteSuggestionsUseCase(private val context: Context) : UseCase.SingleUseCaseWithParams<List<FavoriteAddress>, List<UIAddress>> {

    override fun execute(param: List<FavoriteAddress>): Single<List<UIAddress>> {
        return Single.just(param)
                .map(::convertFavorites)
                .map(::sortFavorites)
                .map(::setIcons)
                .map(::prepareFavorites)
    }

    /**
     * Creates a new mapper for each element and keeps the input order, presizing the list to the
     * input size.
     */
    private fun convertFavorites(favoriteAddressList: List<FavoriteAddress>): List<UIAddress> = with(ArrayList<UIAddress>(favoriteAddressList.size)) {
        favoriteAddressList.forEach { favoriteAddress -> add(FavoriteToUiAddressMapper().map(favoriteAddress)) }
        return@with this
    }

    private fun sortFavorites(uiAddressList: List<UIAddress>): List<UIAddress> {
        // Ranks by the icon the mapper assigned: home 0, work 1, anything else 2; sortedBy is
        // stable, so addresses with the same rank keep their input order.
        fun sortRule(address: UIAddress): Int = when {
            address.iconResId == R.drawable.ic_home -> 0
            address.iconResId == R.drawable.ic_work -> 1
            else -> 2
        }
        return uiAddressList.sortedBy { sortRule(it) }
    }

    private fun setIcons(uiAddressList: List<UIAddress>): List<UIAddress> {
        fun isOtherAddress(address: UIAddress): Boolean {
            return !address.isHome() && !address.isWork()
        }
        // Collects references to the non-home, non-work addresses and changes their icon in place,
        // so the returned input list already holds the changed objects.
        ArrayList<UIAddress>().run {
            uiAddressList.forEach {
                if (isOtherAddress(it)) {
                    add(it)
                }
            }
            return@run this
        }.forEach {
            it.iconResId = R.drawable.ic_favourite_dark
        }
        return uiAddressList
    }

    private fun prepareFavorites(uiAddressList: List<UIAddress>): List<UIAddress> {
        val PREVIEW_FAVORITES_SIZE = 5
        // max 5 favorites + all favorites item
        uiAddressList.take(PREVIEW_FAVORITES_SIZE).toMutableList().run {
            // Checks the full list size, not the preview: 7 favorites give 5 items plus the link,
            // 5 give 5 plus the link, and 4 give only the 4 items.
            if (uiAddressList.size >= PREVIEW_FAVORITES_SIZE) {
                add(createAllFavoritesLink())
            }
            return this
        }
    }

    private fun createAllFavoritesLink(): UIAddress = UIAddress(name = context.getStringL(R.string.fav_addresses_all_favorits),
            addressData = UIAddress.AddressExtra(UIAddress.AddressType.ALL_FAVORITES_LINK_ADDRESS_TYPE))
}
