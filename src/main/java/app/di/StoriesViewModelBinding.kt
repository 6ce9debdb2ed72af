/*
 * Produces a pair of StoriesViewModel's class and a lambda that builds the view model from three
 * arguments resolved from the Kodein binding context.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.stories.StoriesViewModel

class StoriesViewModelBinding : (NoArgSimpleBindingKodein<out Any>) -> Pair<Class<StoriesViewModel>, () -> StoriesViewModel> {

	/**
	 * Resolution is deferred to the lambda, so each call looks up all three arguments again and
	 * builds a fresh view model.
	 */
	override fun invoke(provider: NoArgSimpleBindingKodein<out Any>): Pair<Class<StoriesViewModel>, () -> StoriesViewModel> {

		return StoriesViewModel::class.java to {

			StoriesViewModel(
				provider.instance(),
				provider.instance(),
				provider.instance(),
			)
		}
	}
}
