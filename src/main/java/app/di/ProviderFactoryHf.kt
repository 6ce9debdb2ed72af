package app.di

import org.kodein.di.generic.instance
import app.ride2.DriverFeedbackUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [DriverFeedbackUseCase] from dependencies resolved in the scope.
 */
class ProviderFactoryHf : (NoArgSimpleBindingKodein<*>) -> DriverFeedbackUseCase {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): DriverFeedbackUseCase = DriverFeedbackUseCase(
			platform = p1.instance(),
			remoteConfigSection = p1.instance(),
	)
}
