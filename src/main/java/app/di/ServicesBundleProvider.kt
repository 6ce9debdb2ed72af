/*
 * Kodein provider function that builds OrderDetailsProvider from four dependencies, each inferred
 * from its constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.carclass2.OrderDetailsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ServicesBundleProvider : Function1<NoArgSimpleBindingKodein<*>, OrderDetailsProvider> {
    /**
     * Each call constructs a new provider, and all four lookups are untagged.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): OrderDetailsProvider = OrderDetailsProvider(
        scope.instance(),
        scope.instance(),
        scope.instance(),
        scope.instance(),
    )
}
