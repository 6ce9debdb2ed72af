package app.di

import di.core.i0_2
import ua.com.renritra.screen.sidebar.dispatcher.DispatcherViewModel
import wc.j_2

// Pairs the view model class with a factory that resolves its dependencies from the container.
class DispatcherProviderFactory : (j_2<*>) -> Pair<Class<DispatcherViewModel>, () -> DispatcherViewModel> {
	/**
	 * Returns the class key with a lambda, so each invocation of that lambda resolves three
	 * dependencies and builds a new view model.
	 */
	override fun invoke(provider: j_2<*>): Pair<Class<DispatcherViewModel>, () -> DispatcherViewModel> {
		return DispatcherViewModel::class.java to {
			// Arguments are resolved in constructor order, with one token per parameter.
			DispatcherViewModel(
				provider.a().b(i0_2.b(DispatcherFirstArgTypeToken()), null),
				provider.a().b(i0_2.b(DispatcherSecondArgTypeToken()), null),
				provider.a().b(i0_2.b(DispatcherThirdArgTypeToken()), null)
			)
		}
	}
}
