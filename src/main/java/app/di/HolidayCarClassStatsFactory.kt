package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.holiday.HolidayResourceHelper
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Three container lookups run in constructor order: the GetHolidayUseCase, then
 * HolidayHandlerKey, then HolidayServiceKey. Swapping two of the same type would compile but wire
 * the wrong values.
 */
object HolidayCarClassStatsFactory : (NoArgSimpleBindingKodein<*>) -> HolidayResourceHelper {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): HolidayResourceHelper = singleton.run {
        HolidayResourceHelper(Instance(TT(RemoteFeatureResolverTypeToken()), null), instance(), instance())
    }
}
