/*
 * Kodein binding factory that builds OrderActionExecutor from one dependency, keyed by the
 * inferred constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.order.OrderActionExecutor
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideOrderActionExecutorBinding : Function1<NoArgSimpleBindingKodein<*>, OrderActionExecutor> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): OrderActionExecutor =
        OrderActionExecutor(provider.instance())
}
