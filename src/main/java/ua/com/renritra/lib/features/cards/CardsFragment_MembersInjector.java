/*
 * Injects a CardsFragment: the BaseFragment fields are filled first, then cardCase is taken from
 * its provider. create is a static factory around the constructor.
 */
package ua.com.renritra.lib.features.cards;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class CardsFragment_MembersInjector implements MembersInjector<CardsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CardCase> cardCaseProvider;

  public CardsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<CardCase> cardCaseProvider) {
    // These checks only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later on use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert cardCaseProvider != null;
    this.cardCaseProvider = cardCaseProvider;
  }

  @Override
  public void injectMembers(CardsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the subclass field, so the base fields are already filled
    // when cardCase is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked anew on every injection, and whether it returns a shared CardCase
    // depends on its scope.
    instance.cardCase = cardCaseProvider.get();
  }

  public static MembersInjector<CardsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<CardCase> cardCaseProvider) {
    return new CardsFragment_MembersInjector(supertypeInjector, cardCaseProvider);
  }
}
