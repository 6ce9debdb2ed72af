/*
 * Fills the fragment's two @Inject fields from Dagger providers, after first running the
 * BaseFragment injector so the superclass members are set as well. The constructor stores the
 * three collaborators, and its null checks are asserts, so they run only when assertions are
 * enabled. create is a static factory for this injector. injectMembers rejects a null fragment and
 * calls get on each provider on every injection, so whether instances are shared depends on how
 * those providers are scoped.
 */
package ua.com.renritra.lib.features.order.route;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class RouteSelectionAutocompleteFragment_MembersInjector implements MembersInjector<RouteSelectionAutocompleteFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<OrderModel> orderModelProvider;
  private final Provider<AutocompleteCase> autocompleteCaseProvider;

  public RouteSelectionAutocompleteFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<OrderModel> orderModelProvider,
      Provider<AutocompleteCase> autocompleteCaseProvider) {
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
    // Superclass members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.orderModel = orderModelProvider.get();
    instance.autocompleteCase = autocompleteCaseProvider.get();
  }

  public static MembersInjector<RouteSelectionAutocompleteFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<OrderModel> orderModelProvider,
      Provider<AutocompleteCase> autocompleteCaseProvider) {
    return new RouteSelectionAutocompleteFragment_MembersInjector(supertypeInjector, orderModelProvider, autocompleteCaseProvider);
  }
}
