package app.di

import org.kodein.di.TT
import app.home.InsuranceDataProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an [InsuranceDataProvider] from dependencies resolved in the scope.
 */
class ProviderFactoryGi : (NoArgSimpleBindingKodein<*>) -> InsuranceDataProvider {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): InsuranceDataProvider = InsuranceDataProvider(
			featureConfigRepository = p1.Instance(TT(TypeTokenXv()), null),
			onboardingShownRepository = p1.Instance(TT(TypeTokenYv()), null),
	)
}
