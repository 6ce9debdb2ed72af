package ua.com.renritra.lib.features.order.route;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.search.driver_position.DriverPositionCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;

/**
 * Fills the injected fields of a RouteSelectionMapFragment from one provider per field, after the
 * BaseFragment injector has handled the inherited ones.
 */
public final class RouteSelectionMapFragment_MembersInjector implements yk<RouteSelectionMapFragment> {
  private final yk<BaseFragment> supertypeInjector;

  private final acj<OrderModel> orderModelProvider;

  private final acj<LocationCase> locationCaseProvider;

  private final acj<CountryCase> countryCaseProvider;

  private final acj<DriverPositionCase> driverPositionCaseProvider;

  private final acj<AutocompleteModel> autocompleteModelProvider;

  private final acj<AutocompleteCase> autocompleteCaseProvider;

  private final acj<SpecialEventsCase> specialEventsCaseProvider;

  private final acj<ApplicationUsageStorage> usageStorageProvider;

  public RouteSelectionMapFragment_MembersInjector(
      yk<BaseFragment> supertypeInjector,
      acj<OrderModel> orderModelProvider,
      acj<LocationCase> locationCaseProvider,
      acj<CountryCase> countryCaseProvider,
      acj<DriverPositionCase> driverPositionCaseProvider,
      acj<AutocompleteModel> autocompleteModelProvider,
      acj<AutocompleteCase> autocompleteCaseProvider,
      acj<SpecialEventsCase> specialEventsCaseProvider,
      acj<ApplicationUsageStorage> usageStorageProvider) {
    // The asserts only run with assertions enabled, so a null provider can otherwise slip through
    // and fail later at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert locationCaseProvider != null;
    this.locationCaseProvider = locationCaseProvider;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
    assert driverPositionCaseProvider != null;
    this.driverPositionCaseProvider = driverPositionCaseProvider;
    assert autocompleteModelProvider != null;
    this.autocompleteModelProvider = autocompleteModelProvider;
    assert autocompleteCaseProvider != null;
    this.autocompleteCaseProvider = autocompleteCaseProvider;
    assert specialEventsCaseProvider != null;
    this.specialEventsCaseProvider = specialEventsCaseProvider;
    assert usageStorageProvider != null;
    this.usageStorageProvider = usageStorageProvider;
  }

  @Override
  public void injectMembers(RouteSelectionMapFragment instance) {
    // Rejects null up front so no provider is consulted and no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, so anything BaseFragment sets is in place before the subclass
    // fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() is called anew per injection; whether two fragments share an object depends on
    // how the provider is scoped.
    instance.orderModel = orderModelProvider.get();
    instance.locationCase = locationCaseProvider.get();
    instance.countryCase = countryCaseProvider.get();
    instance.driverPositionCase = driverPositionCaseProvider.get();
    instance.autocompleteModel = autocompleteModelProvider.get();
    instance.autocompleteCase = autocompleteCaseProvider.get();
    instance.specialEventsCase = specialEventsCaseProvider.get();
    instance.usageStorage = usageStorageProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, taking the same providers in the same order.
   */
  public static yk<RouteSelectionMapFragment> create(
      yk<BaseFragment> supertypeInjector,
      acj<OrderModel> orderModelProvider,
      acj<LocationCase> locationCaseProvider,
      acj<CountryCase> countryCaseProvider,
      acj<DriverPositionCase> driverPositionCaseProvider,
      acj<AutocompleteModel> autocompleteModelProvider,
      acj<AutocompleteCase> autocompleteCaseProvider,
      acj<SpecialEventsCase> specialEventsCaseProvider,
      acj<ApplicationUsageStorage> usageStorageProvider) {
    return new RouteSelectionMapFragment_MembersInjector(supertypeInjector, orderModelProvider, locationCaseProvider, countryCaseProvider, driverPositionCaseProvider, autocompleteModelProvider, autocompleteCaseProvider, specialEventsCaseProvider, usageStorageProvider);
  }
}
