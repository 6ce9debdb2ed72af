package app.di

import org.kodein.di.TT
import app.usecase2.LoadUserUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [LoadUserUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryH9 : (NoArgSimpleBindingKodein<*>) -> LoadUserUseCase {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): LoadUserUseCase = LoadUserUseCase(
			getUserForBuyTicketUseCase = p1.Instance(TT(TypeTokenYr()), null),
	)
}
