/*
 * Fills the eight injected fields of a SearchInProgressFragment. injectMembers first hands the
 * instance to the BaseFragment injector, then takes one value from each provider, in the order
 * declared, and stores it in the matching field. create and the constructor build the same
 * injector from the nine arguments, and nothing is read from the providers until injectMembers
 * runs.
 */
package ua.com.renritra.lib.features.search;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

public final class SearchInProgressFragment_MembersInjector
    implements MembersInjector<SearchInProgressFragment> {
  private final MembersInjector<BaseFragment>
      supertypeInjector;
  private final Provider<ProductCase> productCaseProvider;
  private final Provider<CostFormatter> costFormatterProvider;
  private final Provider<OrderModel> orderModelProvider;
  private final Provider<SearchBus> searchBusProvider;
  private final Provider<OrderCase> orderCaseProvider;
  private final Provider<CardCase> cardCaseProvider;
  private final Provider<CountryCase> countryCaseProvider;
  private final Provider<SpecialEventsCase>
      specialEventsCaseProvider;
  /**
   * The asserts only run when assertions are enabled; otherwise a null provider goes unnoticed
   * until injectMembers calls it.
   */
  public SearchInProgressFragment_MembersInjector(
      MembersInjector<BaseFragment>
      supertypeInjector,
      Provider<ProductCase> productCaseProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<SearchBus> searchBusProvider,
      Provider<OrderCase> orderCaseProvider,
      Provider<CardCase> cardCaseProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<SpecialEventsCase>
      specialEventsCaseProvider) {  assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert productCaseProvider != null;
    this.productCaseProvider = productCaseProvider;
    assert costFormatterProvider != null;
    this.costFormatterProvider = costFormatterProvider;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert searchBusProvider != null;
    this.searchBusProvider = searchBusProvider;
    assert orderCaseProvider != null;
    this.orderCaseProvider = orderCaseProvider;
    assert cardCaseProvider != null;
    this.cardCaseProvider = cardCaseProvider;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
    assert specialEventsCaseProvider != null;
    this.specialEventsCaseProvider = specialEventsCaseProvider;
  }

  @Override
  public void injectMembers(SearchInProgressFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first, so they are set before the fragment's own.
    supertypeInjector.injectMembers(instance);
    // Each call injects whatever its provider returns at that moment; whether two injections share
    // one instance depends on how the provider is bound.
    instance.productCase = productCaseProvider.get();
    instance.costFormatter = costFormatterProvider.get();
    instance.orderModel = orderModelProvider.get();
    instance.searchBus = searchBusProvider.get();
    instance.orderCase = orderCaseProvider.get();
    instance.cardCase = cardCaseProvider.get();
    instance.countryCase = countryCaseProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
  }

  /**
   * Static factory that passes its arguments to the constructor unchanged, in the same order.
   */
  public static MembersInjector<SearchInProgressFragment> create(
      MembersInjector<BaseFragment>
      supertypeInjector,
      Provider<ProductCase> productCaseProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<SearchBus> searchBusProvider,
      Provider<OrderCase> orderCaseProvider,
      Provider<CardCase> cardCaseProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<SpecialEventsCase>
      specialEventsCaseProvider) {
    return new SearchInProgressFragment_MembersInjector(supertypeInjector, productCaseProvider, costFormatterProvider, orderModelProvider, searchBusProvider, orderCaseProvider, cardCaseProvider, countryCaseProvider, specialEventsCaseProvider);
  }
}
