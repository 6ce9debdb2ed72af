package app.di

import app.ride2.DriverFeedbackUseCase
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [DriverFeedbackUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryHf : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = DriverFeedbackUseCase(
			repository = p1.container().resolve(KClassFactory.typeOf(TypeTokenOu()), null),
			analytics = p1.container().resolve(KClassFactory.typeOf(TypeTokenPu()), null),
	)
}
