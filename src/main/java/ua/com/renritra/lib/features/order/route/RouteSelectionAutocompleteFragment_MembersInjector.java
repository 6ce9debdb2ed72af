package ua.com.renritra.lib.features.order.route;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yk;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class RouteSelectionAutocompleteFragment_MembersInjector implements yk<RouteSelectionAutocompleteFragment> {
  private final yk<BaseFragment> supertypeInjector;
  private final acj<OrderModel> orderModelProvider;
  private final acj<AutocompleteCase> autocompleteCaseProvider;

  public RouteSelectionAutocompleteFragment_MembersInjector(
      yk<BaseFragment> supertypeInjector,
      acj<OrderModel> orderModelProvider,
      acj<AutocompleteCase> autocompleteCaseProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert autocompleteCaseProvider != null;
    this.autocompleteCaseProvider = autocompleteCaseProvider;
  }

  @Override
  public void injectMembers(RouteSelectionAutocompleteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so that subclass fields can rely on the base state being set.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection, and each call may return a new or a scoped instance
    // depending on the provider.
    instance.orderModel = orderModelProvider.get();
    instance.autocompleteCase = autocompleteCaseProvider.get();
  }

  public static yk<RouteSelectionAutocompleteFragment> create(
      yk<BaseFragment> supertypeInjector,
      acj<OrderModel> orderModelProvider,
      acj<AutocompleteCase> autocompleteCaseProvider) {
    return new RouteSelectionAutocompleteFragment_MembersInjector(supertypeInjector, orderModelProvider, autocompleteCaseProvider);
  }
}
