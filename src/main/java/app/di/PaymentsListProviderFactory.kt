package app.di

import di.core.i0_2
import ua.com.renritra.screen.payment.paymentslist.newscreen.PaymentsListViewModel
import wc.j_2

// Pairs the view model class with a factory that resolves its dependencies from the container.
class PaymentsListProviderFactory : (j_2<*>) -> Pair<Class<PaymentsListViewModel>, () -> PaymentsListViewModel> {
	/**
	 * Returns the class key with a lambda, so the three lookups run only when a view model is
	 * created.
	 */
	override fun invoke(provider: j_2<*>): Pair<Class<PaymentsListViewModel>, () -> PaymentsListViewModel> {
		return PaymentsListViewModel::class.java to {
			// Arguments are resolved in constructor order, with one token per parameter.
			PaymentsListViewModel(
				provider.a().b(i0_2.b(PaymentsListFirstArgTypeToken()), null),
				provider.a().b(i0_2.b(PaymentsListSecondArgTypeToken()), null),
				provider.a().b(i0_2.b(TripStateTypeToken()), null)
			)
		}
	}
}
