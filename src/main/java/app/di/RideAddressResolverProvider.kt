/*
 * Builds a RideAddressResolver and resolves both of its dependencies through explicit type keys
 * with null tags.
 */
package app.di

import org.kodein.di.TT
import app.ride2.RideAddressResolver
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class RideAddressResolverProvider : (NoArgSimpleBindingKodein<*>) -> RideAddressResolver {
    /**
     * userSection comes through RiderRepositoryAlt3Token, so it receives the untagged
     * AppRepository.RiderRepository binding.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): RideAddressResolver = RideAddressResolver(
        getAddressUseCase = scope.Instance(TT(GetAddressDetailsUseCaseToken()), null),
        userSection = scope.Instance(TT(RiderRepositoryAlt3Token()), null)
    )
}
