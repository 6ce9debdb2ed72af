package app.di

import org.kodein.di.TT
import app.address.suggest.AddressSuggestions
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds AddressSuggestions from six positional lookups: favorites, history, recents, empty state,
 * resources, rider.
 */
internal class ClientBundleProvider : Function1<NoArgSimpleBindingKodein<*>, AddressSuggestions> {
    /**
     * Resolves AddressSuggestionsEmptyStateKey and AddressSuggestionsRiderRepositoryKey, not the
     * general keys; keep this order matching the constructor.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AddressSuggestions = AddressSuggestions(
        scope.registry().resolve(
            TT(FavoritesListProviderKey()),
            null
        ),
        scope.registry().resolve(
            TT(SessionHistoryRepositoryKey()),
            null
        ),
        scope.registry().resolve(
            TT(RecentAddressSourceKey()),
            null
        ),
        scope.registry().resolve(
            TT(AddressSuggestionsEmptyStateKey()),
            null
        ),
        scope.registry().resolve(
            TT(ResourceHelperKey()),
            null
        ),
        scope.registry().resolve(
            TT(AddressSuggestionsRiderRepositoryKey()),
            null
        ),
    )
}
