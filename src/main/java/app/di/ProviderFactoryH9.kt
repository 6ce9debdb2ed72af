package app.di

import app.usecase2.LoadUserUseCase
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [LoadUserUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryH9 : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = LoadUserUseCase(
			getUserForBuyTicketUseCase = p1.container().resolve(KClassFactory.typeOf(TypeTokenYr()), null),
	)
}
