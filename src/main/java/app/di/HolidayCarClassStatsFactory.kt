package app.di

import app.holiday.HolidayCarClassStats
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * Three container lookups run in constructor order: the RemoteFeatureResolver, then
 * HolidayHandlerKey, then HolidayServiceKey. Swapping two of the same type would compile but wire
 * the wrong values.
 */
object HolidayCarClassStatsFactory : (SingletonScope) -> HolidayCarClassStats {
    override fun invoke(singleton: SingletonScope): HolidayCarClassStats = singleton.container.run {
        HolidayCarClassStats(instance(KClassFactory.fromToken(RemoteFeatureResolverTypeToken()), null), instance(KClassFactory.fromToken(HolidayHandlerKey()), null), instance(KClassFactory.fromToken(HolidayServiceKey()), null))
    }
}
