/*
 * Supplies PrivaTixMapViewModel's Kodein binding as its Java class paired with a lambda that
 * builds a new view model on each call.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.map.v2.privatix.PrivaTixMapViewModel

class PrivaTixMapViewModelProvider : (
  NoArgSimpleBindingKodein<*>
) -> Pair<Class<PrivaTixMapViewModel>, () -> PrivaTixMapViewModel> {

  override fun invoke(
    provider: NoArgSimpleBindingKodein<*>
  ): Pair<Class<PrivaTixMapViewModel>, () -> PrivaTixMapViewModel> {
    // Pairs the view model class with a factory that resolves each dependency by its type token.
    return PrivaTixMapViewModel::class.java to {
      provider.run {
        // The first two arguments use explicit UserStateProviderToken and
        // GetAddressesNearestUseCaseToken lookups with a null tag; the other six instance() calls
        // infer their types from parameter position, so constructor order must match.
        PrivaTixMapViewModel(
          Instance(TT(UserStateProviderToken()), null),
          Instance(TT(GetAddressesNearestUseCaseToken()), null),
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
