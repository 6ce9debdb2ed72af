package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import address2.SuggestionsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a SuggestionsProvider from nine untagged lookups. Each token must have a binding in the
 * container, or resolution fails when this provider runs. Recent addresses come from the
 * SessionHistoryRepository token, and the origin comes from the RiderRepositoryAlt3 token rather
 * than the plain RiderRepository one.
 */
public val SuggestionsProviderProvider: NoArgSimpleBindingKodein<*>.() -> SuggestionsProvider = {
    SuggestionsProvider(
        favoritesProvider = dkodein.Instance(TT(FavoritesListProviderTypeToken()), null),
        recentAddressesProvider = dkodein.Instance(TT(SessionHistoryRepositoryTypeToken()), null),
        recentAddressSource = dkodein.Instance(TT(RecentAddressSourceTypeToken()), null),
        emptyStateProvider = dkodein.Instance(TT(EmptyStateProviderTypeToken()), null),
        resourceHelper = dkodein.Instance(TT(ResourceHelperTypeToken()), null),
        originProvider = dkodein.Instance(TT(RiderRepositoryAlt3TypeToken()), null),
        ridesFeedback = dkodein.instance(),
        paymentSettingsManager = dkodein.instance(),
        appSettingsRepository = dkodein.instance(),
    )
}
