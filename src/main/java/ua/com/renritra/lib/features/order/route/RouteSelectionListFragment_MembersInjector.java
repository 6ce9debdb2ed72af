/*
 * Fills the @Inject fields of RouteSelectionListFragment. injectMembers first delegates to the
 * BaseFragment injector, then sets orderModel, locationCase and autocompleteCase from their
 * providers, taking one get() per provider on each call. create is a static factory that takes the
 * same four arguments as the constructor.
 */
package ua.com.renritra.lib.features.order.route;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.cases.LocationCase;

public final class RouteSelectionListFragment_MembersInjector implements MembersInjector<RouteSelectionListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<OrderModel> orderModelProvider;
  private final Provider<LocationCase> locationCaseProvider;
  private final Provider<AutocompleteCase> autocompleteCaseProvider;

  public RouteSelectionListFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<OrderModel> orderModelProvider, Provider<LocationCase> locationCaseProvider, Provider<AutocompleteCase> autocompleteCaseProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert locationCaseProvider != null;
    this.locationCaseProvider = locationCaseProvider;
    assert autocompleteCaseProvider != null;
    this.autocompleteCaseProvider = autocompleteCaseProvider;
  }

  @Override
  public void injectMembers(RouteSelectionListFragment instance) {  
    // Rejects a null target up front with a descriptive NullPointerException.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each get() may return a shared or a new instance, depending on how the provider is scoped.
    instance.orderModel = orderModelProvider.get();
    instance.locationCase = locationCaseProvider.get();
    instance.autocompleteCase = autocompleteCaseProvider.get();
  }

  public static MembersInjector<RouteSelectionListFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<OrderModel> orderModelProvider, Provider<LocationCase> locationCaseProvider, Provider<AutocompleteCase> autocompleteCaseProvider) {  
      return new RouteSelectionListFragment_MembersInjector(supertypeInjector, orderModelProvider, locationCaseProvider, autocompleteCaseProvider);
  }
}
