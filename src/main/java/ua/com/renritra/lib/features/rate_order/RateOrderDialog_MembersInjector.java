/*
 * Dagger member injector for RateOrderDialog: injectMembers rejects a null dialog, runs the
 * BaseDialogFragment injector for the inherited fields, and then sets rateOrderCase from its
 * provider. create is the factory that builds it from the same two parts.
 */
package ua.com.renritra.lib.features.rate_order;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;

public final class RateOrderDialog_MembersInjector implements MembersInjector<RateOrderDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<RateOrderCase> rateOrderCaseProvider;

  public RateOrderDialog_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<RateOrderCase> rateOrderCaseProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rateOrderCaseProvider != null;
    this.rateOrderCaseProvider = rateOrderCaseProvider;
  }

  @Override
  public void injectMembers(RateOrderDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    // A value is taken from the provider on every injection, so what the dialog receives depends
    // on the provider's scope.
    instance.rateOrderCase = rateOrderCaseProvider.get();
  }

  public static MembersInjector<RateOrderDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<RateOrderCase> rateOrderCaseProvider) {
    return new RateOrderDialog_MembersInjector(supertypeInjector, rateOrderCaseProvider);
  }
}
