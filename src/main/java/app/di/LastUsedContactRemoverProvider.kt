package app.di

import app.order.LastUsedContactRemover
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds LastUsedContactRemover from the binding that LastUsedContactApiToken resolves to.
 */
internal class LastUsedContactRemoverProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return LastUsedContactRemover(scope.direct().instance(KClassFactory.typeOf(LastUsedContactApiToken()), null))
    }
}
