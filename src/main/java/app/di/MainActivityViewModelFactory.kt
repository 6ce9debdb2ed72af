package app.di

import org.kodein.di.TT
import androidx.lifecycle.ViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.MainActivityViewModel

/**
 * Builds the main activity view model from a stored scope; each call to invoke creates a new
 * instance.
 */
class MainActivityViewModelFactory(private val provider: NoArgSimpleBindingKodein<*>) : () -> ViewModel {
  /**
   * Returns the base ViewModel type, so callers needing the concrete type must cast.
   */
  override fun invoke(): ViewModel {
    // Forty-five positional arguments resolved from the injector at call time; their order must
    // follow the constructor parameters exactly.
    return MainActivityViewModel(
      provider.Instance(TT(MainActivityArg1Token()), null),
      provider.Instance(TT(MainActivityArg2Token()), null),
      provider.Instance(TT(LocalUserProviderToken()), null),
      provider.Instance(TT(MainActivityArg4Token()), null),
      provider.Instance(TT(ServiceTypeToken()), null),
      provider.Instance(TT(SessionTypeToken()), null),
      provider.Instance(TT(MainActivityArg7Token()), null),
      provider.Instance(TT(MainActivityArg8Token()), null),
      provider.Instance(TT(MainActivityArg9Token()), null),
      provider.Instance(TT(MainActivityArg10Token()), null),
      provider.Instance(TT(MainActivityArg11Token()), null),
      provider.Instance(TT(MainActivityArg12Token()), null),
      provider.Instance(TT(MainActivityArg13Token()), null),
      provider.Instance(TT(MainActivityArg14Token()), null),
      provider.Instance(TT(InviteTypeToken()), null),
      provider.Instance(TT(ClearRelatedUserDataUseCaseToken()), null),
      provider.Instance(TT(PaymentMethodsSessionUseCaseToken()), null),
      provider.Instance(TT(MainActivityArg18Token()), null),
      provider.Instance(TT(MainActivityArg19Token()), null),
      provider.Instance(TT(MainActivityArg20Token()), null),
      provider.Instance(TT(MainActivityArg21Token()), null),
      provider.Instance(TT(MainActivityArg22Token()), null),
      provider.Instance(TT(ProfileTypeToken2()), null),
      provider.Instance(TT(CardTypeToken()), null),
      provider.Instance(TT(MainActivityArg25Token()), null),
      provider.Instance(TT(MainActivityArg26Token()), null),
      provider.Instance(TT(MainActivityArg27Token()), null),
      provider.Instance(TT(MainActivityArg28Token()), null),
      provider.Instance(TT(MainActivityArg29Token()), null),
      provider.Instance(TT(MainActivityArg30Token()), null),
      provider.Instance(TT(MainActivityArg31Token()), null),
      provider.Instance(TT(MainActivityArg32Token()), null),
      provider.Instance(TT(MainActivityArg33Token()), null),
      provider.Instance(TT(MainActivityArg34Token()), null),
      provider.Instance(TT(MainActivityArg35Token()), null),
      provider.Instance(TT(MainActivityArg36Token()), null),
      provider.Instance(TT(MainActivityArg37Token()), null),
      provider.Instance(TT(MainActivityArg38Token()), null),
      provider.Instance(TT(ConfigTypeToken()), null),
      provider.Instance(TT(ActiveOrderNotificatorToken()), null),
      provider.Instance(TT(MainActivityArg41Token()), null),
      provider.Instance(TT(MainActivityArg42Token()), null),
      provider.Instance(TT(MainActivityArg43Token()), null),
      provider.Instance(TT(MainActivityArg44Token()), null),
      provider.Instance(TT(MainActivityArg45Token()), null),
    )
  }
}
