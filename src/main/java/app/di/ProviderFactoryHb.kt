package app.di

import app.payment.methods.ClearPaymentSectionUseCase
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [ClearPaymentSectionUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryHb : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = ClearPaymentSectionUseCase(
			userDataManager = p1.container().resolve(KClassFactory.typeOf(TypeKeyPfJ()), null),
	)
}
