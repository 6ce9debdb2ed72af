package app.di

import app.ride2.AdditionalServicesFilter
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds AdditionalServicesFilter from the binding that AdditionalServicesConfigToken resolves to,
 * resolved untagged.
 */
internal class AdditionalServicesFilterProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return AdditionalServicesFilter(scope.direct().instance(KClassFactory.typeOf(AdditionalServicesConfigToken()), null))
    }
}
