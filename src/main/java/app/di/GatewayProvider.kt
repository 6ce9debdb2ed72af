/*
 * Kodein provider function that builds WeekDaysProvider from one TimestampProvider found by its
 * key.
 */
package app.di

import org.kodein.di.TT
import app.carclass2.WeekDaysProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class GatewayProvider : Function1<NoArgSimpleBindingKodein<*>, WeekDaysProvider> {
    /**
     * WeekDaysTimestampKey captures TimestampProvider, and the null tag selects the untagged
     * binding.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): WeekDaysProvider = WeekDaysProvider(
        scope.Instance(
            TT(WeekDaysTimestampKey()),
            null
        ),
    )
}
