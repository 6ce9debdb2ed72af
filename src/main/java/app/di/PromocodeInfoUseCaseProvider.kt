/*
 * Builds a PromocodeInfoUseCase for Kodein, taking paymentSection and userSection from the scope
 * by their inferred parameter types.
 */
package app.di

import org.kodein.di.generic.instance
import app.promocode.PromocodeInfoUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PromocodeInfoUseCaseProvider : (NoArgSimpleBindingKodein<*>) -> PromocodeInfoUseCase {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): PromocodeInfoUseCase = PromocodeInfoUseCase(
        paymentSection = scope.instance(),
        userSection = scope.instance()
    )
}
