package app.di

import org.kodein.di.generic.instance
import data.location.PutPinLocationUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [PutPinLocationUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryHa : (NoArgSimpleBindingKodein<*>) -> PutPinLocationUseCase {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): PutPinLocationUseCase = PutPinLocationUseCase(
			locationSection = p1.instance(),
	)
}
