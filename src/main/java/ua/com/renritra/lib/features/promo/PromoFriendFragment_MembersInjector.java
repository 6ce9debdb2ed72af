/*
 * Fills PromoFriendFragment's injected fields. The BaseFragment members are set first through
 * supertypeInjector, then promoCase and costFormatter come from their providers, and each
 * provider's get is called on every injectMembers call.
 */
package ua.com.renritra.lib.features.promo;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

public final class PromoFriendFragment_MembersInjector implements MembersInjector<PromoFriendFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PromoCase> promoCaseProvider;
  private final Provider<CostFormatter> costFormatterProvider;

  public PromoFriendFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PromoCase> promoCaseProvider,
      Provider<CostFormatter> costFormatterProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // and fails only when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert promoCaseProvider != null;
    this.promoCaseProvider = promoCaseProvider;
    assert costFormatterProvider != null;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public void injectMembers(PromoFriendFragment instance) {
    // A null fragment is rejected before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members go first, so a single call fills both BaseFragment's and this fragment's
    // fields.
    supertypeInjector.injectMembers(instance);
    instance.promoCase = promoCaseProvider.get();
    instance.costFormatter = costFormatterProvider.get();
  }

  /**
   * Static factory taking the same three dependencies as the constructor, in the same order.
   */
  public static MembersInjector<PromoFriendFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PromoCase> promoCaseProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new PromoFriendFragment_MembersInjector(
        supertypeInjector, promoCaseProvider, costFormatterProvider);
  }
}
