/*
 * Builds TimeoutCancelOrderInteractor for a Kodein binding from two dependencies that the
 * container resolves by type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import order.cancel.TimeoutCancelOrderInteractor

internal class ProviderTimeoutCancelOrderInteractor : (NoArgSimpleBindingKodein<*>) -> TimeoutCancelOrderInteractor {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TimeoutCancelOrderInteractor {
        // Each parameter type needs its own binding in the container.
        return TimeoutCancelOrderInteractor(provider.instance(),
            provider.instance(), )
    }
}
