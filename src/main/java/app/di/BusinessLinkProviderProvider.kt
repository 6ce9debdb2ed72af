package app.di

import app.drawer.BusinessLinkProvider
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds BusinessLinkProvider from the untagged binding behind BusinessLinkSourceToken.
 */
internal class BusinessLinkProviderProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return BusinessLinkProvider(scope.direct().instance(KClassFactory.typeOf(BusinessLinkSourceToken()), null))
    }
}
