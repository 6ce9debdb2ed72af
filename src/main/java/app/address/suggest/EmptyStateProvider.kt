/*
 * Supplies the fixed list shown when there is nothing to suggest: an empty-state stub first, then
 * an unknown-address entry only when both the caller's flag and the remote favorites setting are
 * on.
 */
package app.address.suggest

import app.address.UIAddress
import app.di2.StringIds
import app.payment.model.AppRepository
import ua.com.renritra.domain.util.Platform
import io.reactivex.rxjava3.core.Single

class EmptyStateProvider(
    private val platform: Platform,
    private val remoteConfigSection: AppRepository.AppSettingsRepository,
) {

    fun getEmptyState(param: EmptyStateParam): Single<List<UIAddress>> {
        // The list is built when getEmptyState is called, not when the Single is subscribed.
        return Single.just(createEmptyStateList(param))
    }

    private fun createEmptyStateList(param: EmptyStateParam): ArrayList<UIAddress> {
        val result = ArrayList<UIAddress>()
        result.add(
            UIAddress.emptyStubAddress(platform.getString(StringIds.emptyStubTitle))
        )
        if (param.isFavoritesEnabled && remoteConfigSection.isFavoritesEnabled) {
            result.add(UIAddress.unknownAddress(platform.getString(StringIds.unknownAddressTitle)))
        }
        return result
    }

    class EmptyStateParam(val isFavoritesEnabled: Boolean)
}
