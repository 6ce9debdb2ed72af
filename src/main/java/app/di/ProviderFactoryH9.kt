package app.di

import org.kodein.di.generic.instance
import app.usecase2.LoadUserUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [LoadUserUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryH9 : (NoArgSimpleBindingKodein<*>) -> LoadUserUseCase {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): LoadUserUseCase = LoadUserUseCase(
			section = p1.instance(),
	)
}
