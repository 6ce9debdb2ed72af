package app.di

import app.address.suggest.AddressSuggestions
import app.di.scope.ProviderScope
import di.core.KClassFactory

/**
 * Builds AddressSuggestions from six positional lookups: favorites, history, recents, empty state,
 * resources, rider.
 */
internal class ClientBundleProvider : Function1<ProviderScope, AddressSuggestions> {
    /**
     * Resolves AddressSuggestionsEmptyStateKey and AddressSuggestionsRiderRepositoryKey, not the
     * general keys; keep this order matching the constructor.
     */
    override fun invoke(scope: ProviderScope): AddressSuggestions = AddressSuggestions(
        scope.registry().resolve(
            KClassFactory.keyOf(FavoritesListProviderKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(SessionHistoryRepositoryKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(RecentAddressSourceKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(AddressSuggestionsEmptyStateKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(ResourceHelperKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(AddressSuggestionsRiderRepositoryKey()),
            null
        ),
    )
}
