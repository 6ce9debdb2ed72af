package app.di

import di.bindings.ProviderScope
import di.core.typeToken
import ua.com.renritra.screen.flow.delivery.DeliveryViewModel

/**
 * Maps a provider scope to the delivery view model class paired with a lazy factory.
 */
class DeliveryViewModelProvider : (
  ProviderScope<Any>
) -> Pair<Class<DeliveryViewModel>, () -> DeliveryViewModel> {

  override fun invoke(
    provider: ProviderScope<Any>
  ): Pair<Class<DeliveryViewModel>, () -> DeliveryViewModel> {
    // Pairs the view model class with a factory that resolves each dependency by its type token.
    return DeliveryViewModel::class.java to {
      // Dependencies are looked up only when the factory is called.
      provider.injector.run {
        // Nine positional arguments whose order must follow the constructor.
        DeliveryViewModel(
          instance(typeToken(ReceiptTypeToken()), null),
          instance(typeToken(DeliveryArg2Token()), null),
          instance(typeToken(DeliveryArg3Token()), null),
          instance(typeToken(DeliveryArg4Token()), null),
          instance(typeToken(DeliveryArg5Token()), null),
          instance(typeToken(DeliveryArg6Token()), null),
          instance(typeToken(DeliveryArg7Token()), null),
          instance(typeToken(DeliveryArg8Token()), null),
          instance(typeToken(DeliveryArg9Token()), null),
        )
      }
    }
  }
}
