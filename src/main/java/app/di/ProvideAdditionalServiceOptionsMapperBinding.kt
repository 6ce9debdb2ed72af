package app.di

import app.carclass2.AdditionalServiceOptionsMapper
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds AdditionalServiceOptionsMapper from the container entry keyed by ContextTypeToken2.
 */
public class ProvideAdditionalServiceOptionsMapperBinding : Function1<ProviderScope, Any?> {
    /**
     * It uses ContextTypeToken2, not the ContextTypeToken that ActiveOrdersNotifications uses.
     */
    public override fun invoke(provider: ProviderScope): Any =
        AdditionalServiceOptionsMapper(provider.container.get(KClassFactory.keyOf(ContextTypeToken2()), null))
}
