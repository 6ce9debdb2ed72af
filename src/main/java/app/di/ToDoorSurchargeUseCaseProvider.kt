package app.di

import org.kodein.di.TT
import delivery.flow.ToDoorSurchargeUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val ToDoorSurchargeUseCaseProvider: NoArgSimpleBindingKodein<*>.() -> ToDoorSurchargeUseCase = {
    ToDoorSurchargeUseCase(
        cacheRequest = dkodein.Instance(TT(ToDoorSurchargeCacheRequestToken()), null),
        productsProvider = dkodein.Instance(TT(ToDoorSurchargeProductsToken()), null),
    )
}
