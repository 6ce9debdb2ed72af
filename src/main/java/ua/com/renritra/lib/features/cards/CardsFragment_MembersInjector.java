package ua.com.renritra.lib.features.cards;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class CardsFragment_MembersInjector implements yk<CardsFragment> {
  private final yk<BaseFragment> supertypeInjector;
  private final acj<CardCase> cardCaseProvider;

  public CardsFragment_MembersInjector(
      yk<BaseFragment> supertypeInjector, acj<CardCase> cardCaseProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert cardCaseProvider != null;
    this.cardCaseProvider = cardCaseProvider;
  }

  @Override
  public void injectMembers(CardsFragment instance) {
    // Checked before anything runs, so a null instance fails here and not inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment members are injected first, then this fragment's own card case.
    supertypeInjector.injectMembers(instance);
    // A new value is asked of the provider on each injection.
    instance.cardCase = cardCaseProvider.get();
  }

  public static yk<CardsFragment> create(
      yk<BaseFragment> supertypeInjector, acj<CardCase> cardCaseProvider) {
    return new CardsFragment_MembersInjector(supertypeInjector, cardCaseProvider);
  }
}
