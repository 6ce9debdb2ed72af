package app.di

import app.data.section.DataSectionSource
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a [DataSectionSource] from dependencies resolved in the scope.
 */
class ProviderFactoryH3 : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = DataSectionSource(
			profileRepository = p1.container().resolve(KClassFactory.typeOf(TypeTokenZ30()), null),
	)
}
