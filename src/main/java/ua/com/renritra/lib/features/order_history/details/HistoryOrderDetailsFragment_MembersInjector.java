/*
 * Fills the injectable fields of a HistoryOrderDetailsFragment from eleven dependency sources. It
 * holds one injector for the BaseFragment part and ten Providers. injectMembers first runs the
 * base injector, then asks each Provider for a value and writes it into the matching field. The
 * constructor and the create factory take the same arguments in the same order. Adding a
 * dependency therefore means changing both parameter lists, the fields and injectMembers together.
 */
package ua.com.renritra.lib.features.order_history.details;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;

public final class HistoryOrderDetailsFragment_MembersInjector
    implements MembersInjector<HistoryOrderDetailsFragment> {
  /**
   * Sets the fields declared on BaseFragment, which this class does not write itself.
   */
  private final MembersInjector<BaseFragment>
      supertypeInjector;
  private final Provider<RateOrderCase> rateOrderCaseProvider;
  private final Provider<CostFormatter> costFormatterProvider;
  private final Provider<HistoryCase> historyCaseProvider;
  private final Provider<CountryCase> countryCaseProvider;
  private final Provider<AutocompleteModel> autocompleteModelProvider;
  private final Provider<OrderModel> orderModelProvider;
  private final Provider<OrderCase> orderCaseProvider;
  private final Provider<LocationCase> locationCaseProvider;
  private final Provider<SpecialEventsCase> specialEventsCaseProvider;
  private final Provider<ApplicationUsageStorage> usageStorageProvider;

  public HistoryOrderDetailsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RateOrderCase> rateOrderCaseProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<HistoryCase> historyCaseProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<AutocompleteModel> autocompleteModelProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<OrderCase> orderCaseProvider,
      Provider<LocationCase> locationCaseProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider,
      Provider<ApplicationUsageStorage> usageStorageProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null Provider is
    // stored, and a NullPointerException occurs later when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rateOrderCaseProvider != null;
    this.rateOrderCaseProvider = rateOrderCaseProvider;
    assert costFormatterProvider != null;
    this.costFormatterProvider = costFormatterProvider;
    assert historyCaseProvider != null;
    this.historyCaseProvider = historyCaseProvider;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
    assert autocompleteModelProvider != null;
    this.autocompleteModelProvider = autocompleteModelProvider;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert orderCaseProvider != null;
    this.orderCaseProvider = orderCaseProvider;
    assert locationCaseProvider != null;
    this.locationCaseProvider = locationCaseProvider;
    assert specialEventsCaseProvider != null;
    this.specialEventsCaseProvider = specialEventsCaseProvider;
    assert usageStorageProvider != null;
    this.usageStorageProvider = usageStorageProvider;
  }

  @Override
  public void injectMembers(HistoryOrderDetailsFragment instance) {
    // Rejects a null target before the base injector or any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, so the BaseFragment part is already populated before any subclass
    // field is written.
    supertypeInjector.injectMembers(instance);
    // get is called on each injection. Whether it returns a shared instance or a new one depends
    // on the scope of the Provider's binding.
    instance.rateOrderCase = rateOrderCaseProvider.get();
    instance.costFormatter = costFormatterProvider.get();
    instance.historyCase = historyCaseProvider.get();
    instance.countryCase = countryCaseProvider.get();
    instance.autocompleteModel = autocompleteModelProvider.get();
    instance.orderModel = orderModelProvider.get();
    instance.orderCase = orderCaseProvider.get();
    instance.locationCase = locationCaseProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
    instance.usageStorage = usageStorageProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor, so its argument order must match the
   * constructor's exactly.
   */
  public static MembersInjector<HistoryOrderDetailsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RateOrderCase> rateOrderCaseProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<HistoryCase> historyCaseProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<AutocompleteModel> autocompleteModelProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<OrderCase> orderCaseProvider,
      Provider<LocationCase> locationCaseProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider,
      Provider<ApplicationUsageStorage> usageStorageProvider) {
    return new HistoryOrderDetailsFragment_MembersInjector(
        supertypeInjector,
        rateOrderCaseProvider,
        costFormatterProvider,
        historyCaseProvider,
        countryCaseProvider,
        autocompleteModelProvider,
        orderModelProvider,
        orderCaseProvider,
        locationCaseProvider,
        specialEventsCaseProvider,
        usageStorageProvider);
  }
}
