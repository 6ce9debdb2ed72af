/*
 * Fills PromoFragment's injected fields. The BaseFragment members are set first through
 * supertypeInjector, then promoCase, costFormatter and productCase come from their providers. Each
 * provider's get is called on every injectMembers call.
 */
package ua.com.renritra.lib.features.promo;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

public final class PromoFragment_MembersInjector implements MembersInjector<PromoFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PromoCase> promoCaseProvider;
  private final Provider<CostFormatter> costFormatterProvider;
  private final Provider<ProductCase> productCaseProvider;

  public PromoFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PromoCase> promoCaseProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ProductCase> productCaseProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert promoCaseProvider != null;
    this.promoCaseProvider = promoCaseProvider;
    assert costFormatterProvider != null;
    this.costFormatterProvider = costFormatterProvider;
    assert productCaseProvider != null;
    this.productCaseProvider = productCaseProvider;
  }

  @Override
  public void injectMembers(PromoFragment instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's members are set before this class's own, so one call fills both levels.
    supertypeInjector.injectMembers(instance);
    instance.promoCase = promoCaseProvider.get();
    instance.costFormatter = costFormatterProvider.get();
    instance.productCase = productCaseProvider.get();
  }

  public static MembersInjector<PromoFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<PromoCase> promoCaseProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ProductCase> productCaseProvider) {
    return new PromoFragment_MembersInjector(
        supertypeInjector, promoCaseProvider, costFormatterProvider, productCaseProvider);
  }
}
