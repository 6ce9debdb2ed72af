/*
 * Builds a SuggestionsProvider from nine dependencies taken from the direct Kodein container each
 * time the lambda runs. Six come through explicit type references and three by inferred parameter
 * type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import address2.SuggestionsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Lookups key on the captured type, not the token name, so SessionHistoryRepositoryTypeToken
 * yields a GetFavoritesUseCase.
 */
public val SuggestionsProviderProvider: NoArgSimpleBindingKodein<*>.() -> SuggestionsProvider = {
    SuggestionsProvider(
        handleFavoritesListUseCase = dkodein.Instance(TT(FavoritesListProviderTypeToken()), null),
        getFavoritesUseCase = dkodein.Instance(TT(SessionHistoryRepositoryTypeToken()), null),
        getRecentOrdersUseCase = dkodein.Instance(TT(RecentAddressSourceTypeToken()), null),
        getAutocompleteEmptySuggestionsUseCase = dkodein.Instance(TT(EmptyStateProviderTypeToken()), null),
        resourceHelper = dkodein.Instance(TT(ResourceHelperTypeToken()), null),
        userSection = dkodein.Instance(TT(RiderRepositoryAlt3TypeToken()), null),
        getDropoffRecommendationsUseCase = dkodein.instance(),
        routeSection = dkodein.instance(),
        remoteConfigSection = dkodein.instance(),
    )
}
