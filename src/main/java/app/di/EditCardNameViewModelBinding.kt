/*
 * Produces a pair of EditCardNameViewModel's class and a lambda that builds the view model from
 * two arguments resolved from the Kodein binding context.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.sidebar.wallet.edit.EditCardNameViewModel

class EditCardNameViewModelBinding : (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<EditCardNameViewModel>, () -> EditCardNameViewModel> {

	/**
	 * Resolution is deferred to the lambda, so every call of it looks up both arguments again and
	 * builds a fresh view model.
	 */
	override fun invoke(provider: NoArgSimpleBindingKodein<out Any>): Pair<Class<EditCardNameViewModel>, () -> EditCardNameViewModel> {

		return EditCardNameViewModel::class.java to {

			EditCardNameViewModel(
				provider.instance(),
				provider.instance(),
			)
		}
	}
}
