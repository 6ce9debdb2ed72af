package app.di

import org.kodein.di.generic.instance
import app.ride2.AppFlagProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an [AppFlagProvider] from dependencies resolved in the scope.
 */
class ProviderFactoryGk : (NoArgSimpleBindingKodein<*>) -> AppFlagProvider {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): AppFlagProvider = AppFlagProvider(
			appSection = p1.instance(),
	)
}
