package app.di

import org.kodein.di.generic.instance
import app.data.section.DataSectionSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [DataSectionSource] from dependencies resolved in the scope.
 */
class ProviderFactoryH3 : (NoArgSimpleBindingKodein<*>) -> DataSectionSource {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): DataSectionSource = DataSectionSource(
			dataSection = p1.instance(),
	)
}
