package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.main.HomeViewModel

/**
 * Maps a provider scope to the home view model class paired with a lazy factory that builds it on
 * demand.
 */
class HomeViewModelProvider : (
  NoArgSimpleBindingKodein<*>
) -> Pair<Class<HomeViewModel>, () -> HomeViewModel> {

  /**
   * Returns the pair without resolving anything; resolution waits for the factory call.
   */
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<HomeViewModel>, () -> HomeViewModel> {
    // Pairs the view model class with a factory that resolves each dependency by its type token.
    return HomeViewModel::class.java to {
      // Every argument comes from the same injector that the scope held when the factory runs.
      provider.run {
        // Thirty-nine positional arguments; adding, removing or reordering a constructor
        // parameter requires the same change here, or the wrong type is resolved or compilation
        // fails.
        HomeViewModel(
          Instance(TT(AddressListItemsBuilderToken()), null),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          Instance(TT(DriverStatsApiToken()), null),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          instance(),
          Instance(TT(DriverTypeToken2()), null),
          Instance(TT(ScheduleTypeToken()), null),
          instance(),
          instance(),
          instance(),
          instance(),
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
