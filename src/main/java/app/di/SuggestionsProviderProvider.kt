package app.di

import address2.SuggestionsProvider
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a SuggestionsProvider from nine untagged lookups. Each token must have a binding in the
 * container, or resolution fails when this provider runs. Recent addresses come from the
 * SessionHistoryRepository token, and the origin comes from the RiderRepositoryAlt3 token rather
 * than the plain RiderRepository one.
 */
public val SuggestionsProviderProvider: NoArgBindingDI<*>.() -> SuggestionsProvider = {
    SuggestionsProvider(
        favoritesProvider = directDI.Instance(generic(FavoritesListProviderTypeToken()), null),
        recentAddressesProvider = directDI.Instance(generic(SessionHistoryRepositoryTypeToken()), null),
        recentAddressSource = directDI.Instance(generic(RecentAddressSourceTypeToken()), null),
        emptyStateProvider = directDI.Instance(generic(EmptyStateProviderTypeToken()), null),
        resourceHelper = directDI.Instance(generic(ResourceHelperTypeToken()), null),
        originProvider = directDI.Instance(generic(RiderRepositoryAlt3TypeToken()), null),
        ridesFeedback = directDI.Instance(generic(SuggestionsRidesFeedbackToken()), null),
        paymentSettingsManager = directDI.Instance(generic(SuggestionsPaymentSettingsToken()), null),
        appSettingsRepository = directDI.Instance(generic(SuggestionsAppSettingsToken()), null),
    )
}
