package app.di

import app.ride2.ActiveOrderStateMapper
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds an ActiveOrderStateMapper from five untagged lookups. genericTracking is resolved through
 * OrderSoundPlayerTypeToken, and calcOrderPriceUseCase through
 * DriverSearchStatusVideoGroupProviderTypeToken, so these parameters receive those bound types.
 */
public val ActiveOrderStateMapperProvider: NoArgBindingDI<*>.() -> ActiveOrderStateMapper = {
    ActiveOrderStateMapper(
        orderReports = directDI.Instance(generic(ActiveOrderReportsToken()), null),
        genericTracking = directDI.Instance(generic(OrderSoundPlayerTypeToken()), null),
        riderRepository = directDI.Instance(generic(RiderRepositoryTypeToken()), null),
        appSettingsRepository = directDI.Instance(generic(ActiveOrderAppSettingsTypeToken()), null),
        calcOrderPriceUseCase = directDI.Instance(generic(DriverSearchStatusVideoGroupProviderTypeToken()), null),
    )
}
