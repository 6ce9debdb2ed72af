package app.di

import org.kodein.di.TT
import app.nearby.DriverRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [DriverRepository] from dependencies resolved in the scope.
 */
class ProviderFactoryH4 : (NoArgSimpleBindingKodein<*>) -> Any {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): Any = DriverRepository(
			api = p1.Instance(TT(ProvidedTypeTokenM40()), null),
	)
}
