package app.di

import growth.analytics.EtaDecreaseOverTenMinGroupProvider
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds an [EtaDecreaseOverTenMinGroupProvider] from dependencies resolved in the scope.
 */
class ProviderFactoryHp : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = EtaDecreaseOverTenMinGroupProvider(
			orderFeatureProvider = p1.container().resolve(KClassFactory.typeOf(TypeTokenG10()), null),
			cityRepository = p1.container().resolve(KClassFactory.typeOf(TypeTokenH10()), null),
	)
}
