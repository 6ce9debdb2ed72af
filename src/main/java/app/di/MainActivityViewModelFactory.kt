/*
 * Builds a MainActivityViewModel from a held Kodein binding context. The class is itself a
 * no-argument function, not a class-and-factory pair, so each invoke resolves every dependency
 * again and returns a new instance.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.MainActivityViewModel

/**
 * The context is stored in a property, so the lookups wait until invoke is called, not
 * construction.
 */
class MainActivityViewModelFactory(private val provider: NoArgSimpleBindingKodein<*>) : () -> MainActivityViewModel {
  override fun invoke(): MainActivityViewModel {
    // Five arguments use explicit token lookups with a null tag; each instance() call infers its
    // type from the parameter at its position, so reordering the constructor's parameters changes
    // which binding each slot gets.
    return MainActivityViewModel(
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.Instance(TT(SessionTypeToken()), null),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.Instance(TT(ClearRelatedUserDataUseCaseToken()), null),
      provider.Instance(TT(PaymentMethodsSessionUseCaseToken()), null),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.Instance(TT(ProfileTypeToken2()), null),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.Instance(TT(ActiveOrderNotificatorToken()), null),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
      provider.instance(),
    )
  }
}
