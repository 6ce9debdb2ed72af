/*
 * Builds a DeliveryOrderSectionUseCase by resolving two dependencies through explicit type tokens
 * and the third by the constructor parameter's inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import delivery.flow.DeliveryOrderSectionUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class DeliveryOrderSectionUseCaseFactory : (NoArgSimpleBindingKodein<*>) -> DeliveryOrderSectionUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DeliveryOrderSectionUseCase {
        // Instance with a TT-wrapped token and a null tag looks up the untagged binding for the
        // token's captured type, not a type inferred from the call site.
        val userProfileProvider = provider.Instance(TT(UserProfileProviderTypeToken()), (null as Any?))
        val orderFlow = provider.Instance(TT(OrderFlowTypeToken()), (null as Any?))
        return DeliveryOrderSectionUseCase(userProfileProvider, orderFlow, provider.instance())
    }
}
