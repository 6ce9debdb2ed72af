package app.di

import org.kodein.di.TT
import scheduling.ResetStateCompletable
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for ResetStateCompletable over the order repository.
 */
class ProviderDefinition19 : Function1<NoArgSimpleBindingKodein<*>, Any> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): Any {
    val orderRepository = provider.Instance(TT(OrderRepositoryTypeToken()), null)
    return ResetStateCompletable(orderRepository)
  }
}
