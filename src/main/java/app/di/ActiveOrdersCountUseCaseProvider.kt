/*
 * Constructs an ActiveOrdersCountUseCase for Kodein from two sections taken out of the binding
 * scope.
 */
package app.di

import org.kodein.di.generic.instance
import app.order.ActiveOrdersCountUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ActiveOrdersCountUseCaseProvider : (NoArgSimpleBindingKodein<*>) -> ActiveOrdersCountUseCase {
    /**
     * Each section is resolved by its parameter's inferred type, not through an explicit key.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ActiveOrdersCountUseCase = ActiveOrdersCountUseCase(
        rideHailingActiveOrderSection = scope.instance(),
        deliveryActiveOrderSection = scope.instance()
    )
}
