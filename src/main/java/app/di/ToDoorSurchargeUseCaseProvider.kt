package app.di

import delivery.flow.ToDoorSurchargeUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

public val ToDoorSurchargeUseCaseProvider: NoArgBindingDI<*>.() -> ToDoorSurchargeUseCase = {
    ToDoorSurchargeUseCase(
        cacheRequest = directDI.Instance(generic(ToDoorSurchargeCacheRequestToken()), null),
        productsProvider = directDI.Instance(generic(ToDoorSurchargeProductsToken()), null),
    )
}
