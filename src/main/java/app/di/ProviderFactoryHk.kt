package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import usecase.UpdateNameUseCase

/**
 * Builds an [UpdateNameUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryHk : (NoArgSimpleBindingKodein<*>) -> UpdateNameUseCase {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): UpdateNameUseCase = UpdateNameUseCase(
			dataSection = p1.Instance(TT(ParcelTypeRef()), null),
	)
}
