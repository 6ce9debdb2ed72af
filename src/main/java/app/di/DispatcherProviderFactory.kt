package app.di

import org.kodein.di.generic.instance
import ua.com.renritra.screen.sidebar.dispatcher.DispatcherViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Pairs the view model class with a factory that resolves its dependencies from the container.
class DispatcherProviderFactory : (NoArgSimpleBindingKodein<*>) -> Pair<Class<DispatcherViewModel>, () -> DispatcherViewModel> {
	/**
	 * Returns the class key with a lambda, so each invocation of that lambda resolves three
	 * dependencies and builds a new view model.
	 */
	override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<DispatcherViewModel>, () -> DispatcherViewModel> {
		return DispatcherViewModel::class.java to {
			// Arguments are resolved in constructor order, with one token per parameter.
			DispatcherViewModel(
				provider.instance(),
				provider.instance(),
				provider.instance()
			)
		}
	}
}
