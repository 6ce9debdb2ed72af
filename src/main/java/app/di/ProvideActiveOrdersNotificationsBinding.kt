package app.di

import app.ride2.ActiveOrdersNotifications
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds ActiveOrdersNotifications from three container lookups, made in constructor-parameter
 * order.
 */
public class ProvideActiveOrdersNotificationsBinding : Function1<ProviderScope, Any?> {
    /**
     * The three keys must stay in the same order as the constructor's parameters, since a swap of
     * same-typed entries would still compile.
     */
    public override fun invoke(provider: ProviderScope): Any =
        ActiveOrdersNotifications(provider.container.get(KClassFactory.keyOf(ContextTypeToken()), null),
            provider.container.get(KClassFactory.keyOf(ActiveOrdersNotificationsSecondArgToken()), null),
            provider.container.get(KClassFactory.keyOf(ActiveOrdersNotificationsThirdArgToken()), null))
}
