package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import ua.com.renritra.screen.payment.paymentslist.newscreen.PaymentsListViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Pairs the view model class with a factory that resolves its dependencies from the container.
class PaymentsListProviderFactory : (NoArgSimpleBindingKodein<*>) -> Pair<Class<PaymentsListViewModel>, () -> PaymentsListViewModel> {
	/**
	 * Returns the class key with a lambda, so the three lookups run only when a view model is
	 * created.
	 */
	override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<PaymentsListViewModel>, () -> PaymentsListViewModel> {
		return PaymentsListViewModel::class.java to {
			// Arguments are resolved in constructor order, with one token per parameter.
			PaymentsListViewModel(
				provider.instance(),
				provider.instance(),
				provider.instance()
			)
		}
	}
}
