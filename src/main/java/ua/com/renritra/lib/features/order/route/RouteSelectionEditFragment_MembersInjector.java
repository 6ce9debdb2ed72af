/*
 * Fills RouteSelectionEditFragment's injected fields. injectMembers first runs the BaseFragment
 * injector, then takes an OrderModel and an AutocompleteCase from their providers and assigns
 * them. The constructor and create only store the three dependencies, and no provider is asked for
 * a value until injectMembers runs.
 */
package ua.com.renritra.lib.features.order.route;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class RouteSelectionEditFragment_MembersInjector implements MembersInjector<RouteSelectionEditFragment> {

  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<OrderModel> orderModelProvider;

  private final Provider<AutocompleteCase> autocompleteCaseProvider;

  public RouteSelectionEditFragment_MembersInjector(
      final MembersInjector<BaseFragment> supertypeInjector,
      final Provider<OrderModel> orderModelProvider,
      final Provider<AutocompleteCase> autocompleteCaseProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert autocompleteCaseProvider != null;
    this.autocompleteCaseProvider = autocompleteCaseProvider;
  }

  @Override
  public void injectMembers(final RouteSelectionEditFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, then this class's two fields. Each call asks the
    // providers again, so the instances received depend on how the providers are scoped.
    supertypeInjector.injectMembers(instance);
    instance.orderModel = orderModelProvider.get();
    instance.autocompleteCase = autocompleteCaseProvider.get();
  }

  public static MembersInjector<RouteSelectionEditFragment> create(
      final MembersInjector<BaseFragment> supertypeInjector,
      final Provider<OrderModel> orderModelProvider,
      final Provider<AutocompleteCase> autocompleteCaseProvider) {
    return new RouteSelectionEditFragment_MembersInjector(
        supertypeInjector, orderModelProvider, autocompleteCaseProvider);
  }
}
