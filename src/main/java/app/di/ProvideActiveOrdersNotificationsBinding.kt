/*
 * Kodein binding factory that assembles ActiveOrdersNotifications from three container lookups
 * made inside invoke.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.ride2.ActiveOrdersNotifications
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideActiveOrdersNotificationsBinding : Function1<NoArgSimpleBindingKodein<*>, ActiveOrdersNotifications> {
    /**
     * The first argument resolves by the explicit ContextTypeToken key with a null tag; the other
     * two infer their key from the parameter type.
     */
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): ActiveOrdersNotifications =
        ActiveOrdersNotifications(provider.Instance(TT(ContextTypeToken()), null),
            provider.instance(),
            provider.instance())
}
