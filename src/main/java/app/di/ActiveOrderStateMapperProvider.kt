package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.ride2.ActiveOrderStateMapper
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an ActiveOrderStateMapper from five untagged lookups. genericTracking is resolved through
 * OrderSoundPlayerTypeToken, and calcOrderPriceUseCase through
 * DriverSearchStatusVideoGroupProviderTypeToken, so these parameters receive those bound types.
 */
public val ActiveOrderStateMapperProvider: NoArgSimpleBindingKodein<*>.() -> ActiveOrderStateMapper = {
    ActiveOrderStateMapper(
        orderReports = dkodein.instance(),
        genericTracking = dkodein.instance(),
        riderRepository = dkodein.Instance(TT(RiderRepositoryTypeToken()), null),
        appSettingsRepository = dkodein.Instance(TT(ActiveOrderAppSettingsTypeToken()), null),
        calcOrderPriceUseCase = dkodein.Instance(TT(DriverSearchStatusVideoGroupProviderTypeToken()), null),
    )
}
