package app.di

import org.kodein.di.generic.instance
import delivery.flow.ToDoorSurchargeUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val ToDoorSurchargeUseCaseProvider: NoArgSimpleBindingKodein<*>.() -> ToDoorSurchargeUseCase = {
    ToDoorSurchargeUseCase(
        cacheRequest = dkodein.instance(),
        productsProvider = dkodein.instance(),
    )
}
