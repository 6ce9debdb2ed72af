package ua.com.renritra.lib.features.search;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

/**
 * Fills the eight injected fields of SearchInProgressFragment, after the BaseFragment members have
 * been injected.
 */
public final class SearchInProgressFragment_MembersInjector
    implements yk<SearchInProgressFragment> {
  private final yk<BaseFragment>
      supertypeInjector;
  private final acj<ProductCase> productCaseProvider;
  private final acj<CostFormatter> costFormatterProvider;
  private final acj<OrderModel> orderModelProvider;
  private final acj<SearchBus> searchBusProvider;
  private final acj<OrderCase> orderCaseProvider;
  private final acj<CardCase> cardCaseProvider;
  private final acj<CountryCase> countryCaseProvider;
  private final acj<SpecialEventsCase>
      specialEventsCaseProvider;
  public SearchInProgressFragment_MembersInjector(
      yk<BaseFragment>
      supertypeInjector,
      acj<ProductCase> productCaseProvider,
      acj<CostFormatter> costFormatterProvider,
      acj<OrderModel> orderModelProvider,
      acj<SearchBus> searchBusProvider,
      acj<OrderCase> orderCaseProvider,
      acj<CardCase> cardCaseProvider,
      acj<CountryCase> countryCaseProvider,
      acj<SpecialEventsCase>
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
    // A null fragment is rejected up front with an explicit message, rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are injected before the subclass fields, matching the order the class
    // hierarchy is built in.
    supertypeInjector.injectMembers(instance);
    // Each field is pulled from its own provider on every injection. Two fragments share an object
    // only if that provider is scoped to return the same one.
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
   * Static factory with the same argument order as the constructor. Callers must pass the
   * providers in exactly this order, because the positions, not the names, decide which field each
   * one fills.
   */
  public static yk<SearchInProgressFragment> create(
      yk<BaseFragment>
      supertypeInjector,
      acj<ProductCase> productCaseProvider,
      acj<CostFormatter> costFormatterProvider,
      acj<OrderModel> orderModelProvider,
      acj<SearchBus> searchBusProvider,
      acj<OrderCase> orderCaseProvider,
      acj<CardCase> cardCaseProvider,
      acj<CountryCase> countryCaseProvider,
      acj<SpecialEventsCase>
      specialEventsCaseProvider) {
    return new SearchInProgressFragment_MembersInjector(supertypeInjector, productCaseProvider, costFormatterProvider, orderModelProvider, searchBusProvider, orderCaseProvider, cardCaseProvider, countryCaseProvider, specialEventsCaseProvider);
  }
}
