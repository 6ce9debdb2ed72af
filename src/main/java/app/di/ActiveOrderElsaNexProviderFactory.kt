package app.di

import ua.com.renritra.screen.activeorderchangecarclass.ActiveOrderElsaNexViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Pairs the view model class with the factory that creates it from the container.
class ActiveOrderElsaNexProviderFactory : (NoArgSimpleBindingKodein<*>) -> Pair<Class<ActiveOrderElsaNexViewModel>, () -> ActiveOrderElsaNexViewModel> {
	/**
	 * The view model is built by a separate factory class rather than an inline lambda, so the
	 * container is only queried when that factory runs.
	 */
	override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<ActiveOrderElsaNexViewModel>, () -> ActiveOrderElsaNexViewModel> {
		return ActiveOrderElsaNexViewModel::class.java to ActiveOrderElsaNexViewModelFactory(provider)
	}
}
