package app.di

import app.home.InsuranceDataProvider
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds an [InsuranceDataProvider] from dependencies resolved in the scope.
 */
class ProviderFactoryGi : (ProviderScope) -> Any {

	override fun invoke(p1: ProviderScope): Any = InsuranceDataProvider(
			featureConfigRepository = p1.container().resolve(KClassFactory.typeOf(TypeTokenXv()), null),
			onboardingShownRepository = p1.container().resolve(KClassFactory.typeOf(TypeTokenYv()), null),
	)
}
