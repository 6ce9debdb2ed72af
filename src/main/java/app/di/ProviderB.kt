package app.di

import app.usecases.order.ConditionsEstimateUseCase
import di.core.i0_2
import wc.j_2

/**
 * Its one dependency, estimateApi, is resolved through TypeTokenA20 when the lambda runs.
 */
val ProviderB: j_2.() -> ConditionsEstimateUseCase = {
    ConditionsEstimateUseCase(
        estimateApi = a().b(i0_2.b(TypeTokenA20()), null),
    )
}
