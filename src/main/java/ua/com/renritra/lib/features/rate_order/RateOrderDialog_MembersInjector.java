package ua.com.renritra.lib.features.rate_order;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;

/**
 * Injects the base fragment members first, then rateOrderCase from its provider.
 */
public final class RateOrderDialog_MembersInjector implements yk<RateOrderDialog> {
  private final yk<BaseDialogFragment> supertypeInjector;
  private final acj<RateOrderCase> rateOrderCaseProvider;

  public RateOrderDialog_MembersInjector(
      yk<BaseDialogFragment> supertypeInjector,
      acj<RateOrderCase> rateOrderCaseProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rateOrderCaseProvider != null;
    this.rateOrderCaseProvider = rateOrderCaseProvider;
  }

  @Override
  public void injectMembers(RateOrderDialog instance) {
    // A null instance throws at once instead of failing in the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get call runs on every injection, so each dialog receives whatever the provider
    // returns then.
    instance.rateOrderCase = rateOrderCaseProvider.get();
  }

  public static yk<RateOrderDialog> create(
      yk<BaseDialogFragment> supertypeInjector,
      acj<RateOrderCase> rateOrderCaseProvider) {
    return new RateOrderDialog_MembersInjector(supertypeInjector, rateOrderCaseProvider);
  }
}
