/*
 * Kodein provider function that builds RemoteConfigAccessor from the OrderSettingsApi found by
 * OrderSettingsApiKey.
 */
package app.di

import org.kodein.di.TT
import app.carclass2.RemoteConfigAccessor
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class RemoteConfigAccessorProvider : Function1<NoArgSimpleBindingKodein<*>, RemoteConfigAccessor> {
    /**
     * Each call constructs a new accessor, and the null tag selects the untagged binding.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): RemoteConfigAccessor = RemoteConfigAccessor(
        scope.Instance(
            TT(OrderSettingsApiKey()),
            null
        ),
    )
}
