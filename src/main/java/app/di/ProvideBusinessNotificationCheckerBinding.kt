package app.di

import org.kodein.di.TT
import app.promo.bridge.BusinessNotificationChecker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds BusinessNotificationChecker from three container lookups, each keyed by its own token.
 */
public class ProvideBusinessNotificationCheckerBinding : Function1<NoArgSimpleBindingKodein<*>, BusinessNotificationChecker> {
    /**
     * The lookups run left to right in constructor order; the three tokens must stay aligned with
     * the constructor's parameters if it changes.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): BusinessNotificationChecker =
        BusinessNotificationChecker(
            provider.Instance(TT(BusinessNotificationCheckerFirstArgToken()), null),
            provider.Instance(TT(BusinessNotificationCheckerSecondArgToken()), null),
            provider.Instance(TT(BusinessNotificationCheckerThirdArgToken()), null))
}
