package app.di

import org.kodein.di.generic.instance
import app.map.PutPinLocationUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [PutPinLocationUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryHa : (NoArgSimpleBindingKodein<*>) -> PutPinLocationUseCase {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): PutPinLocationUseCase = PutPinLocationUseCase(
			putPinLocationApi = p1.instance(),
	)
}
