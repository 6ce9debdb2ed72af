package app.di

import di.core.i0_2
import ua.com.renritra.screen.debug.service.ServiceMenuViewModel
import wc.j_2

// Pairs the view model class with a factory that resolves its dependencies from the container.
class ServiceMenuProviderFactory : (j_2<*>) -> Pair<Class<ServiceMenuViewModel>, () -> ServiceMenuViewModel> {
	/**
	 * Returns the class key with a lambda, so the nine dependencies are looked up only when a view
	 * model is created, and again on every creation.
	 */
	override fun invoke(provider: j_2<*>): Pair<Class<ServiceMenuViewModel>, () -> ServiceMenuViewModel> {
		return ServiceMenuViewModel::class.java to {
			// The order of the nine lookups must match the constructor parameter order, since each
			// token fills one positional argument.
			ServiceMenuViewModel(
				provider.a().b(i0_2.b(ServiceMenuFirstArgTypeToken()), null),
				provider.a().b(i0_2.b(PaymentMethodListTypeToken()), null),
				provider.a().b(i0_2.b(RatingTypeToken()), null),
				provider.a().b(i0_2.b(ServiceMenuFourthArgTypeToken()), null),
				provider.a().b(i0_2.b(ServiceMenuFifthArgTypeToken()), null),
				provider.a().b(i0_2.b(ServiceMenuSixthArgTypeToken()), null),
				provider.a().b(i0_2.b(ServiceMenuSeventhArgTypeToken()), null),
				provider.a().b(i0_2.b(ServiceMenuEighthArgTypeToken()), null),
				provider.a().b(i0_2.b(ServiceMenuNinthArgTypeToken()), null)
			)
		}
	}
}
