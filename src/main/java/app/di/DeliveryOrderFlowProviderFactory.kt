package app.di

import di.core.i0_2
import ua.com.renritra.delivery.presentation.screen.flow.createorder.DeliveryOrderFlowViewModel
import wc.j_2

// Pairs the view model class with a factory that resolves its dependencies from the container.
class DeliveryOrderFlowProviderFactory : (j_2<*>) -> Pair<Class<DeliveryOrderFlowViewModel>, () -> DeliveryOrderFlowViewModel> {
	/**
	 * Returns the class key together with a lambda, so none of the seventeen dependencies is
	 * resolved until the view model is actually created.
	 */
	override fun invoke(provider: j_2<*>): Pair<Class<DeliveryOrderFlowViewModel>, () -> DeliveryOrderFlowViewModel> {
		return DeliveryOrderFlowViewModel::class.java to {
			// Each of the seventeen lookups fills one constructor parameter in order, so adding,
			// removing or reordering a parameter means changing this list to match. The container
			// is queried seventeen times for every new instance.
			DeliveryOrderFlowViewModel(
				provider.a().b(i0_2.b(DeliveryFlowCoordinatorTypeToken()), null),
				provider.a().b(i0_2.b(OrderCreationTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowThirdArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowFourthArgTypeToken()), null),
				provider.a().b(i0_2.b(ResourceTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowSixthArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowSeventhArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowEighthArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowNinthArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowTenthArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowEleventhArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowTwelfthArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowThirteenthArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowFourteenthArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowFifteenthArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowSixteenthArgTypeToken()), null),
				provider.a().b(i0_2.b(DeliveryOrderFlowSeventeenthArgTypeToken()), null)
			)
		}
	}
}
