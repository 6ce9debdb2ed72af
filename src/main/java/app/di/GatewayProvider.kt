package app.di

import app.carclass2.WeekDaysProvider
import app.di.scope.ProviderScope
import di.core.KClassFactory

/**
 * Builds a WeekDaysProvider from the TimestampProvider bound under WeekDaysTimestampKey.
 */
internal class GatewayProvider : Function1<ProviderScope, WeekDaysProvider> {
    /**
     * Uses WeekDaysTimestampKey rather than TimestampProviderKey; both key classes share one type.
     */
    override fun invoke(scope: ProviderScope): WeekDaysProvider = WeekDaysProvider(
        scope.registry().resolve(
            KClassFactory.keyOf(WeekDaysTimestampKey()),
            null
        ),
    )
}
