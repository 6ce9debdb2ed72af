package app.di

import app.ride2.RideAddressResolver
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds RideAddressResolver from the address details use case and a rider repository.
 */
class RideAddressResolverProvider : (ProviderScope) -> Any {
    /**
     * userRepository is resolved through RiderRepositoryAlt3Token.
     */
    override fun invoke(scope: ProviderScope): Any = RideAddressResolver(
        getAddressDetailsUseCase = scope.registry.get(factory = KClassFactory.of(key = GetAddressDetailsUseCaseToken()), tag = null),
        userRepository = scope.registry.get(factory = KClassFactory.of(key = RiderRepositoryAlt3Token()), tag = null)
    )
}
