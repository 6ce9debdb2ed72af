package app.di

import org.kodein.di.generic.instance
import app.payment.methods.ClearPaymentSectionUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [ClearPaymentSectionUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryHb : (NoArgSimpleBindingKodein<*>) -> ClearPaymentSectionUseCase {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): ClearPaymentSectionUseCase = ClearPaymentSectionUseCase(
			paymentSection = p1.instance(),
	)
}
