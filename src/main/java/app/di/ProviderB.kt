package app.di

import org.kodein.di.TT
import app.usecases.order.ConditionsEstimateUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Its one dependency, estimateApi, is resolved through TypeTokenA20 when the lambda runs.
 */
val ProviderB: NoArgSimpleBindingKodein<*>.() -> ConditionsEstimateUseCase = {
    ConditionsEstimateUseCase(
        estimateApi = a().b(TT(TypeTokenA20()), null),
    )
}
