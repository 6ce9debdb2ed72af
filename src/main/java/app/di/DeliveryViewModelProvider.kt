/*
 * Supplies DeliveryViewModel's Kodein binding as its Java class paired with a lambda that builds a
 * new view model on each call.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.delivery.DeliveryViewModel

class DeliveryViewModelProvider : (
  NoArgSimpleBindingKodein<*>
) -> Pair<Class<DeliveryViewModel>, () -> DeliveryViewModel> {

  override fun invoke(
    provider: NoArgSimpleBindingKodein<*>
  ): Pair<Class<DeliveryViewModel>, () -> DeliveryViewModel> {
    // Pairs the view model class with a factory that resolves each dependency by its type token.
    return DeliveryViewModel::class.java to {
      provider.run {
        // Only the first argument uses an explicit ReceiptTypeToken lookup with a null tag; each
        // instance() call infers its type from its parameter position.
        DeliveryViewModel(
          Instance(TT(ReceiptTypeToken()), null),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
        )
      }
    }
  }
}
