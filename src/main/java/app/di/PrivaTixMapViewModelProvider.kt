package app.di

import di.bindings.ProviderScope
import di.core.typeToken
import ua.com.renritra.screen.flow.map.v2.privatix.PrivaTixMapViewModel

/**
 * Maps a provider scope to the view model class paired with a lazy factory, so the class can serve
 * as a lookup key before anything is built.
 */
class PrivaTixMapViewModelProvider : (
  ProviderScope<Any>
) -> Pair<Class<PrivaTixMapViewModel>, () -> PrivaTixMapViewModel> {

  override fun invoke(
    provider: ProviderScope<Any>
  ): Pair<Class<PrivaTixMapViewModel>, () -> PrivaTixMapViewModel> {
    // Pairs the view model class with a factory that resolves each dependency by its type token.
    return PrivaTixMapViewModel::class.java to {
      // Dependencies are resolved only when the factory runs, not when invoke is called.
      provider.injector.run {
        // Arguments are positional, so token order must match the constructor parameter order.
        PrivaTixMapViewModel(
          instance(typeToken(UserStateProviderToken()), null),
          instance(typeToken(GetAddressesNearestUseCaseToken()), null),
          instance(typeToken(PrivaTixArg3Token()), null),
          instance(typeToken(PrivaTixArg4Token()), null),
          instance(typeToken(PrivaTixArg5Token()), null),
          instance(typeToken(PrivaTixArg6Token()), null),
          instance(typeToken(PrivaTixArg7Token()), null),
          instance(typeToken(PrivaTixArg8Token()), null),
        )
      }
    }
  }
}
