/*
 * Sets the dependencies of a RouteSelectionMapFragment in one pass: the BaseFragment injector runs
 * first, then each of eight providers supplies one package-visible field of the fragment. The
 * providers and the supertype injector are fixed at construction, through create or the
 * constructor. injectMembers may then be called on any number of fragment instances, and it asks
 * every provider again each time.
 */
package ua.com.renritra.lib.features.order.route;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.search.driver_position.DriverPositionCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;

public final class RouteSelectionMapFragment_MembersInjector implements MembersInjector<RouteSelectionMapFragment> {
  /**
   * Fills the fields declared by BaseFragment, so this injector only has to handle the fields the
   * subclass adds.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;

  /**
   * Each provider below maps to exactly one field of the fragment; get is called once per
   * injectMembers call, so whether instances are shared depends on how the provider is scoped.
   */
  private final Provider<OrderModel> orderModelProvider;

  private final Provider<LocationCase> locationCaseProvider;

  private final Provider<CountryCase> countryCaseProvider;

  private final Provider<DriverPositionCase> driverPositionCaseProvider;

  private final Provider<AutocompleteModel> autocompleteModelProvider;

  private final Provider<AutocompleteCase> autocompleteCaseProvider;

  private final Provider<SpecialEventsCase> specialEventsCaseProvider;

  private final Provider<ApplicationUsageStorage> usageStorageProvider;

  public RouteSelectionMapFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<OrderModel> orderModelProvider,
      Provider<LocationCase> locationCaseProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<DriverPositionCase> driverPositionCaseProvider,
      Provider<AutocompleteModel> autocompleteModelProvider,
      Provider<AutocompleteCase> autocompleteCaseProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider,
      Provider<ApplicationUsageStorage> usageStorageProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside injectMembers.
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
    // Fails fast with a descriptive message instead of passing null on to the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go first so that BaseFragment state is in place before the subclass fields;
    // if any provider throws, the fields after it stay unset.
    supertypeInjector.injectMembers(instance);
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
   * Static factory returning a new injector over the given providers; it adds nothing beyond the
   * constructor, including its assertion checks.
   */
  public static MembersInjector<RouteSelectionMapFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<OrderModel> orderModelProvider,
      Provider<LocationCase> locationCaseProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<DriverPositionCase> driverPositionCaseProvider,
      Provider<AutocompleteModel> autocompleteModelProvider,
      Provider<AutocompleteCase> autocompleteCaseProvider,
      Provider<SpecialEventsCase> specialEventsCaseProvider,
      Provider<ApplicationUsageStorage> usageStorageProvider) {
    return new RouteSelectionMapFragment_MembersInjector(supertypeInjector, orderModelProvider, locationCaseProvider, countryCaseProvider, driverPositionCaseProvider, autocompleteModelProvider, autocompleteCaseProvider, specialEventsCaseProvider, usageStorageProvider);
  }
}
