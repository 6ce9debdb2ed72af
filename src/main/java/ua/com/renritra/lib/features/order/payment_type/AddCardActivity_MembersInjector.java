/*
 * Dagger members injector for AddCardActivity. It first runs the BaseActivity injector on the
 * instance and then sets cardCase from its provider. A new CardCase is requested on each
 * injectMembers call.
 */
package ua.com.renritra.lib.features.order.payment_type;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.shared.BaseActivity;

@SuppressWarnings("all")
public final class AddCardActivity_MembersInjector implements MembersInjector<AddCardActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CardCase> cardCaseProvider;

  public AddCardActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,Provider<CardCase> cardCaseProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored without a check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert cardCaseProvider != null;
    this.cardCaseProvider = cardCaseProvider;
  }

  @Override
  public void injectMembers(AddCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is filled first, so the base-class dependencies are ready before the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    instance.cardCase = cardCaseProvider.get();
  }

  public static MembersInjector<AddCardActivity> create(MembersInjector<BaseActivity> supertypeInjector,Provider<CardCase> cardCaseProvider) {    return new AddCardActivity_MembersInjector(supertypeInjector, cardCaseProvider);
  }
}
