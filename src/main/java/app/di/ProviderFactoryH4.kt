package app.di

import org.kodein.di.generic.instance
import app.nearby.DriverRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [DriverRepository] from dependencies resolved in the scope.
 */
class ProviderFactoryH4 : (NoArgSimpleBindingKodein<*>) -> DriverRepository {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): DriverRepository = DriverRepository(
			dataSection = p1.instance(),
	)
}
