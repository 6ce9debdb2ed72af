/*
 * Builds OrderRateNotifier for a Kodein binding; the constructor takes no arguments, so the
 * provider context is not read.
 */
package app.di

import app.usecase.OrderRateNotifier
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ProviderOrderRateNotifier : (NoArgSimpleBindingKodein<*>) -> OrderRateNotifier {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): OrderRateNotifier {
        return OrderRateNotifier()
    }
}
