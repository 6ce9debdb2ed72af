package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import ua.com.renritra.delivery.presentation.screen.flow.createorder.DeliveryOrderFlowViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Pairs the view model class with a factory that resolves its dependencies from the container.
class DeliveryOrderFlowProviderFactory : (NoArgSimpleBindingKodein<*>) -> Pair<Class<DeliveryOrderFlowViewModel>, () -> DeliveryOrderFlowViewModel> {
	/**
	 * Returns the class key together with a lambda, so none of the ten dependencies is resolved
	 * until the view model is actually created.
	 */
	override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<DeliveryOrderFlowViewModel>, () -> DeliveryOrderFlowViewModel> {
		return DeliveryOrderFlowViewModel::class.java to {
			// Each lookup fills one constructor parameter in order, so adding, removing or
			// reordering a parameter means changing this list to match.
			DeliveryOrderFlowViewModel(
				provider.instance(),
				provider.Instance(TT(OrderCreationTypeToken()), null),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance(),
				provider.instance()
			)
		}
	}
}
