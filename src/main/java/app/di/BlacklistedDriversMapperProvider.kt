package app.di

import app.usecase.BlacklistedDriversMapper
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds BlacklistedDriversMapper from the source binding first, then the API binding. Both are
 * untagged, and the order must match the constructor.
 */
internal class BlacklistedDriversMapperProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return BlacklistedDriversMapper(scope.direct().instance(KClassFactory.typeOf(BlacklistedDriversSourceToken()), null), scope.direct().instance(KClassFactory.typeOf(BlacklistedDriversApiToken()), null))
    }
}
