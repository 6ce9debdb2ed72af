/*
 * Builds a ValidatePromocodeUseCase for Kodein, resolving its single paymentSection argument from
 * the scope by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.promocode.ValidatePromocodeUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ValidatePromocodeUseCaseProvider : (NoArgSimpleBindingKodein<*>) -> ValidatePromocodeUseCase {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ValidatePromocodeUseCase = ValidatePromocodeUseCase(
        paymentSection = scope.instance()
    )
}
