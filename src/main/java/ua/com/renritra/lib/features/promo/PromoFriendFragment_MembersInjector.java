package ua.com.renritra.lib.features.promo;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

/**
 * Sets PromoFriendFragment's injected fields after the BaseFragment fields.
 */
public final class PromoFriendFragment_MembersInjector implements yk<PromoFriendFragment> {
  private final yk<BaseFragment> supertypeInjector;
  private final acj<PromoCase> promoCaseProvider;
  private final acj<CostFormatter> costFormatterProvider;

  public PromoFriendFragment_MembersInjector(
      yk<BaseFragment> supertypeInjector,
      acj<PromoCase> promoCaseProvider,
      acj<CostFormatter> costFormatterProvider) {
    // Assertions guard construction only when enabled; nulls otherwise surface on first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert promoCaseProvider != null;
    this.promoCaseProvider = promoCaseProvider;
    assert costFormatterProvider != null;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public void injectMembers(PromoFriendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs before this class's own fields are set.
    supertypeInjector.injectMembers(instance);
    instance.promoCase = promoCaseProvider.get();
    instance.costFormatter = costFormatterProvider.get();
  }

  public static yk<PromoFriendFragment> create(
      yk<BaseFragment> supertypeInjector,
      acj<PromoCase> promoCaseProvider,
      acj<CostFormatter> costFormatterProvider) {
    return new PromoFriendFragment_MembersInjector(
        supertypeInjector, promoCaseProvider, costFormatterProvider);
  }
}
