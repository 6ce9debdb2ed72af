package app.di

import delivery.flow.DeliveryOrderSectionUseCase
import di.core.i0_2
import wc.j_2

class DeliveryOrderSectionUseCaseFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // All three values are typed Any, so their order must match DeliveryOrderSectionUseCase's
        // parameters.
        val userProfileProvider = provider.a().b(i0_2.b(UserProfileProviderTypeToken()), (null as Any?))
        val orderFlow = provider.a().b(i0_2.b(OrderFlowTypeToken()), (null as Any?))
        // This uses DeliveryRiderRepositoryTypeToken, not one of the RiderRepository tokens
        // declared here.
        val riderRepository = provider.a().b(i0_2.b(DeliveryRiderRepositoryTypeToken()), (null as Any?))
        return DeliveryOrderSectionUseCase(userProfileProvider, orderFlow, riderRepository)
    }
}
