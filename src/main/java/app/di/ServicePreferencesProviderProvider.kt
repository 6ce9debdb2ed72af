/*
 * Builds a ServicePreferencesProvider and resolves platform and userSection through explicit type
 * keys.
 */
package app.di

import org.kodein.di.TT
import app.carclass2.ServicePreferencesProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ServicePreferencesProviderProvider : (NoArgSimpleBindingKodein<*>) -> ServicePreferencesProvider {
    /**
     * Both lookups pass a null tag, so only the untagged Platform and RiderRepository bindings
     * match.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ServicePreferencesProvider = ServicePreferencesProvider(
        platform = scope.Instance(TT(PlatformToken()), null),
        userSection = scope.Instance(TT(RiderRepositoryAlt2Token()), null)
    )
}
