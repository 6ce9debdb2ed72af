package app.di

import app.address.suggest.AddressSearchUseCase
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds AddressSearchUseCase from its scope dependencies.
internal class NetworkProviderFactory : (ProviderScope) -> AddressSearchUseCase {
    /**
     * Four positional lookups, first through fourth; each token must stay aligned with its
     * AddressSearchUseCase constructor slot, or dependencies get passed in the wrong places.
     */
    override fun invoke(provider: ProviderScope): AddressSearchUseCase {
        return AddressSearchUseCase(
            provider.scope.get(KClassFactory.of(AddressSearchFirstInputTypeRef()), null),
            provider.scope.get(KClassFactory.of(AddressSearchSecondInputTypeRef()), null),
            provider.scope.get(KClassFactory.of(AddressSearchThirdInputTypeRef()), null),
            provider.scope.get(KClassFactory.of(AddressSearchFourthInputTypeRef()), null)
        )
    }
}
