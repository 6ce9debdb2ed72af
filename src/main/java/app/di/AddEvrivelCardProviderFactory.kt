package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import ua.com.renritra.screen.payment.addcard.cardio.AddEvrivelCardViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Pairs the view model class with a factory that resolves its dependencies from the container.
class AddEvrivelCardProviderFactory : (NoArgSimpleBindingKodein<*>) -> Pair<Class<AddEvrivelCardViewModel>, () -> AddEvrivelCardViewModel> {
	override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<AddEvrivelCardViewModel>, () -> AddEvrivelCardViewModel> {
		// The lambda defers every lookup until the view model is requested, so each call resolves
		// all five dependencies again and returns a new instance.
		return AddEvrivelCardViewModel::class.java to {
			// Argument order must match the constructor parameter order, since each token resolves
			// one positional dependency.
			AddEvrivelCardViewModel(
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance()
			)
		}
	}
}
