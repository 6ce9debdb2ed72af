/*
 * Fills TariffsFragment's injected fields. The base-fragment injector runs first, then
 * productCase, specialEventsCase and costFormatter each receive the result of their Provider's
 * get(). This happens on every injectMembers call, so a provider that builds new objects gives a
 * repeated injection new instances.
 */
package ua.com.renritra.lib.features.tariffs;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

public final class TariffsFragment_MembersInjector implements MembersInjector<TariffsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ProductCase> productCaseProvider;
  private final Provider<SpecialEventsCase> specialEventsCaseProvider;
  private final Provider<CostFormatter> costFormatterProvider;

  public TariffsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProductCase> productCaseProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider,
      Provider<CostFormatter> costFormatterProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert productCaseProvider != null;
    this.productCaseProvider = productCaseProvider;
    assert specialEventsCaseProvider != null;
    this.specialEventsCaseProvider = specialEventsCaseProvider;
    assert costFormatterProvider != null;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public void injectMembers(TariffsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseFragment part is injected before the TariffsFragment fields, so the superclass state
    // is in place first.
    supertypeInjector.injectMembers(instance);
    instance.productCase = productCaseProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
    instance.costFormatter = costFormatterProvider.get();
  }

  /**
   * Static factory that only forwards its four arguments to the constructor.
   */
  public static MembersInjector<TariffsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ProductCase> productCaseProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new TariffsFragment_MembersInjector(
        supertypeInjector, productCaseProvider, specialEventsCaseProvider, costFormatterProvider);
  }
}
