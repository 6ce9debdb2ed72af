/*
 * Builds a new ConditionsEstimateUseCase each time, resolving its order section from dkodein by
 * the parameter's type.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecases.order.ConditionsEstimateUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderB: NoArgSimpleBindingKodein<*>.() -> ConditionsEstimateUseCase = {
    ConditionsEstimateUseCase(
        orderSection = dkodein.instance(),
    )
}
