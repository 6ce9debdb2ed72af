package app.di

import di.bindings.ProviderScope
import di.core.typeToken
import ua.com.renritra.screen.flow.main.HomeViewModel

/**
 * Maps a provider scope to the home view model class paired with a lazy factory that builds it on
 * demand.
 */
class HomeViewModelProvider : (
  ProviderScope<Any>
) -> Pair<Class<HomeViewModel>, () -> HomeViewModel> {

  /**
   * Returns the pair without resolving anything; resolution waits for the factory call.
   */
  override fun invoke(provider: ProviderScope<Any>): Pair<Class<HomeViewModel>, () -> HomeViewModel> {
    // Pairs the view model class with a factory that resolves each dependency by its type token.
    return HomeViewModel::class.java to {
      // Every argument comes from the same injector that the scope held when the factory runs.
      provider.injector.run {
        // Thirty-seven positional arguments; adding, removing or reordering a constructor
        // parameter requires the same change here, or the wrong type is resolved or compilation
        // fails.
        HomeViewModel(
          instance(typeToken(AddressListItemsBuilderToken()), null),
          instance(typeToken(HomeArg2Token()), null),
          instance(typeToken(HomeArg3Token()), null),
          instance(typeToken(HomeArg4Token()), null),
          instance(typeToken(HomeArg5Token()), null),
          instance(typeToken(HomeArg6Token()), null),
          instance(typeToken(HomeArg7Token()), null),
          instance(typeToken(LocationTypeToken()), null),
          instance(typeToken(HomeProviderToken()), null),
          instance(typeToken(HomeArg10Token()), null),
          instance(typeToken(HomeArg11Token()), null),
          instance(typeToken(HomeArg12Token()), null),
          instance(typeToken(HomeArg13Token()), null),
          instance(typeToken(HomeArg14Token()), null),
          instance(typeToken(HomeArg15Token()), null),
          instance(typeToken(HomeArg16Token()), null),
          instance(typeToken(HomeArg17Token()), null),
          instance(typeToken(HomeArg18Token()), null),
          instance(typeToken(SettingsTypeToken()), null),
          instance(typeToken(DriverStatsApiToken()), null),
          instance(typeToken(HomeArg21Token()), null),
          instance(typeToken(HomeArg22Token()), null),
          instance(typeToken(HomeArg23Token()), null),
          instance(typeToken(HomeArg24Token()), null),
          instance(typeToken(HomeArg25Token()), null),
          instance(typeToken(HomeArg26Token()), null),
          instance(typeToken(DriverTypeToken2()), null),
          instance(typeToken(ScheduleTypeToken()), null),
          instance(typeToken(HomeArg29Token()), null),
          instance(typeToken(HomeArg30Token()), null),
          instance(typeToken(HomeArg31Token()), null),
          instance(typeToken(HomeArg32Token()), null),
          instance(typeToken(HomeArg33Token()), null),
          instance(typeToken(HomeArg34Token()), null),
          instance(typeToken(HomeArg35Token()), null),
          instance(typeToken(HomeArg36Token()), null),
          instance(typeToken(HomeArg37Token()), null),
        )
      }
    }
  }
}
