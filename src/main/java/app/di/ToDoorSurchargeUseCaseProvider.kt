package app.di

import org.kodein.di.generic.instance
import delivery.flow.ToDoorSurchargeUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val ToDoorSurchargeUseCaseProvider: NoArgSimpleBindingKodein<*>.() -> ToDoorSurchargeUseCase = {
    ToDoorSurchargeUseCase(
        getCitySettingsUseCase = dkodein.instance(),
        getCurrentCurrencySymbolUseCase = dkodein.instance(),
    )
}
