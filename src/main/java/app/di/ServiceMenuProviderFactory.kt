/*
 * Tells the container how to build ServiceMenuViewModel: invoke returns the class together with a
 * lambda, so none of its nine dependencies is looked up until the lambda runs.
 */
package app.di

import org.kodein.di.generic.instance
import ua.com.renritra.screen.debug.service.ServiceMenuViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Pairs the view model class with a factory that resolves its dependencies from the container.
class ServiceMenuProviderFactory : (NoArgSimpleBindingKodein<*>) -> Pair<Class<ServiceMenuViewModel>, () -> ServiceMenuViewModel> {
	override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<ServiceMenuViewModel>, () -> ServiceMenuViewModel> {
		return ServiceMenuViewModel::class.java to {
			// Each instance() call takes its type from the matching constructor parameter, so the
			// nine lookups must follow the parameter order.
			ServiceMenuViewModel(
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance()
			)
		}
	}
}
