package app.di

import app.home.AppContextHolder
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds AppContextHolder around the untagged Context binding resolved through ContextToken.
 */
internal class AppContextHolderProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return AppContextHolder(scope.direct().instance(KClassFactory.typeOf(ContextToken()), null))
    }
}
