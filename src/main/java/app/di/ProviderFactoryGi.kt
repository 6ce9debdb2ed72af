/*
 * Builds an InsuranceDataProvider inside a Kodein no-argument binding, taking both constructor
 * dependencies from the container that runs the binding.
 */
package app.di

import org.kodein.di.generic.instance
import app.home.InsuranceDataProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an [InsuranceDataProvider] from dependencies resolved in the scope.
 */
class ProviderFactoryGi : (NoArgSimpleBindingKodein<*>) -> InsuranceDataProvider {

	/**
	 * Each instance() call infers the type it asks for from the named parameter, and resolution
	 * throws if that type has no binding.
	 */
	override fun invoke(p1: NoArgSimpleBindingKodein<*>): InsuranceDataProvider = InsuranceDataProvider(
			getMeUseCase = p1.instance(),
			getCitySettingsUseCase = p1.instance(),
	)
}
