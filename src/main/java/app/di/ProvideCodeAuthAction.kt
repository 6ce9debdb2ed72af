package app.di

import auth4.CodeAuthAction
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Builds CodeAuthAction from the order preference facade resolved through the container.
 */
class ProvideCodeAuthAction : Function1<ProviderScope, CodeAuthAction> {
    override fun invoke(provider: ProviderScope): CodeAuthAction {
        return CodeAuthAction(provider.directDi.getInstance(KClassFactory.from(OrderPreferenceApiTypeRef()), null))
    }
}
