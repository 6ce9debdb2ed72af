package app.di

import growth.analytics.EtaOnMapGroupProvider
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds an [EtaOnMapGroupProvider] from dependencies resolved in the scope.
 */
class ProviderFactoryGo : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = EtaOnMapGroupProvider(
			appVersionRepository = p1.container().resolve(KClassFactory.typeOf(ProviderTypeToken62()), null),
			cityRepository = p1.container().resolve(KClassFactory.typeOf(TypeTokenP00()), null),
	)
}
