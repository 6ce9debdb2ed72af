/*
 * Produces a pair of PromocodeViewModel's class and a lambda that builds the view model from one
 * argument resolved from the Kodein binding context.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.sidebar.freerides.promocodes.PromocodeViewModel

class PromocodeViewModelBinding : (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<PromocodeViewModel>, () -> PromocodeViewModel> {

	/**
	 * The single dependency's type is inferred from PromocodeViewModel's constructor and is looked
	 * up anew each time the lambda runs.
	 */
	override fun invoke(provider: NoArgSimpleBindingKodein<out Any>): Pair<Class<PromocodeViewModel>, () -> PromocodeViewModel> {

		return PromocodeViewModel::class.java to {

			PromocodeViewModel(
				provider.instance(),
			)
		}
	}
}
