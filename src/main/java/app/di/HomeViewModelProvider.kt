package app.di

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
      provider.injector.run {
        // Thirty-seven positional arguments; adding, removing or reordering a constructor
        // parameter requires the same change here, or the wrong type is resolved or compilation
        // fails.
        HomeViewModel(
          Instance(TT(AddressListItemsBuilderToken()), null),
          Instance(TT(HomeArg2Token()), null),
          Instance(TT(HomeArg3Token()), null),
          Instance(TT(HomeArg4Token()), null),
          Instance(TT(HomeArg5Token()), null),
          Instance(TT(HomeArg6Token()), null),
          Instance(TT(HomeArg7Token()), null),
          Instance(TT(LocationTypeToken()), null),
          Instance(TT(HomeProviderToken()), null),
          Instance(TT(HomeArg10Token()), null),
          Instance(TT(HomeArg11Token()), null),
          Instance(TT(HomeArg12Token()), null),
          Instance(TT(HomeArg13Token()), null),
          Instance(TT(HomeArg14Token()), null),
          Instance(TT(HomeArg15Token()), null),
          Instance(TT(HomeArg16Token()), null),
          Instance(TT(HomeArg17Token()), null),
          Instance(TT(HomeArg18Token()), null),
          Instance(TT(SettingsTypeToken()), null),
          Instance(TT(DriverStatsApiToken()), null),
          Instance(TT(HomeArg21Token()), null),
          Instance(TT(HomeArg22Token()), null),
          Instance(TT(HomeArg23Token()), null),
          Instance(TT(HomeArg24Token()), null),
          Instance(TT(HomeArg25Token()), null),
          Instance(TT(HomeArg26Token()), null),
          Instance(TT(DriverTypeToken2()), null),
          Instance(TT(ScheduleTypeToken()), null),
          Instance(TT(HomeArg29Token()), null),
          Instance(TT(HomeArg30Token()), null),
          Instance(TT(HomeArg31Token()), null),
          Instance(TT(HomeArg32Token()), null),
          Instance(TT(HomeArg33Token()), null),
          Instance(TT(HomeArg34Token()), null),
          Instance(TT(HomeArg35Token()), null),
          Instance(TT(HomeArg36Token()), null),
          Instance(TT(HomeArg37Token()), null),
        )
      }
    }
  }
}
