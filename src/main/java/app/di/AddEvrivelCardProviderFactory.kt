package app.di

import di.core.i0_2
import ua.com.renritra.screen.payment.addcard.cardio.AddEvrivelCardViewModel
import wc.j_2

// Pairs the view model class with a factory that resolves its dependencies from the container.
class AddEvrivelCardProviderFactory : (j_2<*>) -> Pair<Class<AddEvrivelCardViewModel>, () -> AddEvrivelCardViewModel> {
	override fun invoke(provider: j_2<*>): Pair<Class<AddEvrivelCardViewModel>, () -> AddEvrivelCardViewModel> {
		// The lambda defers every lookup until the view model is requested, so each call resolves
		// all five dependencies again and returns a new instance.
		return AddEvrivelCardViewModel::class.java to {
			// Argument order must match the constructor parameter order, since each token resolves
			// one positional dependency.
			AddEvrivelCardViewModel(
				provider.a().b(i0_2.b(AddEvrivelCardFirstArgTypeToken()), null),
				provider.a().b(i0_2.b(AddEvrivelCardSecondArgTypeToken()), null),
				provider.a().b(i0_2.b(AddEvrivelCardThirdArgTypeToken()), null),
				provider.a().b(i0_2.b(AddEvrivelCardFourthArgTypeToken()), null),
				provider.a().b(i0_2.b(GeoTypeToken()), null)
			)
		}
	}
}
