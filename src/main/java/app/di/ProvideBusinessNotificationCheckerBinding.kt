package app.di

import app.promo.bridge.BusinessNotificationChecker
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds BusinessNotificationChecker from three container lookups, each keyed by its own token.
 */
public class ProvideBusinessNotificationCheckerBinding : Function1<ProviderScope, Any?> {
    /**
     * The lookups run left to right in constructor order; the three tokens must stay aligned with
     * the constructor's parameters if it changes.
     */
    public override fun invoke(provider: ProviderScope): Any =
        BusinessNotificationChecker(
            provider.container.get(KClassFactory.keyOf(BusinessNotificationCheckerFirstArgToken()), null),
            provider.container.get(KClassFactory.keyOf(BusinessNotificationCheckerSecondArgToken()), null),
            provider.container.get(KClassFactory.keyOf(BusinessNotificationCheckerThirdArgToken()), null))
}
