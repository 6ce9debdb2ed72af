package app.di

import androidx.lifecycle.ViewModel
import di.bindings.ProviderScope
import di.core.typeToken
import ua.com.renritra.screen.flow.MainActivityViewModel

/**
 * Builds the main activity view model from a stored scope; each call to invoke creates a new
 * instance.
 */
class MainActivityViewModelFactory(private val provider: ProviderScope<*>) : () -> ViewModel {
  /**
   * Returns the base ViewModel type, so callers needing the concrete type must cast.
   */
  override fun invoke(): ViewModel {
    // Forty-five positional arguments resolved from the injector at call time; their order must
    // follow the constructor parameters exactly.
    return MainActivityViewModel(
      provider.injector.instance(typeToken(MainActivityArg1Token()), null),
      provider.injector.instance(typeToken(MainActivityArg2Token()), null),
      provider.injector.instance(typeToken(LocalUserProviderToken()), null),
      provider.injector.instance(typeToken(MainActivityArg4Token()), null),
      provider.injector.instance(typeToken(ServiceTypeToken()), null),
      provider.injector.instance(typeToken(SessionTypeToken()), null),
      provider.injector.instance(typeToken(MainActivityArg7Token()), null),
      provider.injector.instance(typeToken(MainActivityArg8Token()), null),
      provider.injector.instance(typeToken(MainActivityArg9Token()), null),
      provider.injector.instance(typeToken(MainActivityArg10Token()), null),
      provider.injector.instance(typeToken(MainActivityArg11Token()), null),
      provider.injector.instance(typeToken(MainActivityArg12Token()), null),
      provider.injector.instance(typeToken(MainActivityArg13Token()), null),
      provider.injector.instance(typeToken(MainActivityArg14Token()), null),
      provider.injector.instance(typeToken(InviteTypeToken()), null),
      provider.injector.instance(typeToken(ClearRelatedUserDataUseCaseToken()), null),
      provider.injector.instance(typeToken(PaymentMethodsSessionUseCaseToken()), null),
      provider.injector.instance(typeToken(MainActivityArg18Token()), null),
      provider.injector.instance(typeToken(MainActivityArg19Token()), null),
      provider.injector.instance(typeToken(MainActivityArg20Token()), null),
      provider.injector.instance(typeToken(MainActivityArg21Token()), null),
      provider.injector.instance(typeToken(MainActivityArg22Token()), null),
      provider.injector.instance(typeToken(ProfileTypeToken2()), null),
      provider.injector.instance(typeToken(CardTypeToken()), null),
      provider.injector.instance(typeToken(MainActivityArg25Token()), null),
      provider.injector.instance(typeToken(MainActivityArg26Token()), null),
      provider.injector.instance(typeToken(MainActivityArg27Token()), null),
      provider.injector.instance(typeToken(MainActivityArg28Token()), null),
      provider.injector.instance(typeToken(MainActivityArg29Token()), null),
      provider.injector.instance(typeToken(MainActivityArg30Token()), null),
      provider.injector.instance(typeToken(MainActivityArg31Token()), null),
      provider.injector.instance(typeToken(MainActivityArg32Token()), null),
      provider.injector.instance(typeToken(MainActivityArg33Token()), null),
      provider.injector.instance(typeToken(MainActivityArg34Token()), null),
      provider.injector.instance(typeToken(MainActivityArg35Token()), null),
      provider.injector.instance(typeToken(MainActivityArg36Token()), null),
      provider.injector.instance(typeToken(MainActivityArg37Token()), null),
      provider.injector.instance(typeToken(MainActivityArg38Token()), null),
      provider.injector.instance(typeToken(ConfigTypeToken()), null),
      provider.injector.instance(typeToken(ActiveOrderNotificatorToken()), null),
      provider.injector.instance(typeToken(MainActivityArg41Token()), null),
      provider.injector.instance(typeToken(MainActivityArg42Token()), null),
      provider.injector.instance(typeToken(MainActivityArg43Token()), null),
      provider.injector.instance(typeToken(MainActivityArg44Token()), null),
      provider.injector.instance(typeToken(MainActivityArg45Token()), null),
    )
  }
}
