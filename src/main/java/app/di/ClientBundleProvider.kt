/*
 * Builds AddressSuggestions by resolving six dependencies through explicit type keys, with none of
 * the lookups tagged.
 */
package app.di

import org.kodein.di.TT
import app.address.suggest.AddressSuggestions
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Runs as the body of a Kodein no-arg provider, and the binding scope supplies every dependency.
 */
internal class ClientBundleProvider : Function1<NoArgSimpleBindingKodein<*>, AddressSuggestions> {
    /**
     * Arguments are positional, so the keys must follow the constructor order: favorites,
     * SessionHistoryRepositoryKey (typed GetFavoritesUseCase), recent addresses, empty state,
     * ResourceHelperKey, then the rider repository. A null tag means no tag.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AddressSuggestions = AddressSuggestions(
        scope.Instance(
            TT(FavoritesListProviderKey()),
            null
        ),
        scope.Instance(
            TT(SessionHistoryRepositoryKey()),
            null
        ),
        scope.Instance(
            TT(RecentAddressSourceKey()),
            null
        ),
        scope.Instance(
            TT(AddressSuggestionsEmptyStateKey()),
            null
        ),
        scope.Instance(
            TT(ResourceHelperKey()),
            null
        ),
        scope.Instance(
            TT(AddressSuggestionsRiderRepositoryKey()),
            null
        ),
    )
}
