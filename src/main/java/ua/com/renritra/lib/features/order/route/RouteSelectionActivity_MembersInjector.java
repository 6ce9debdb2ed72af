/*
 * Fills the injectable fields of RouteSelectionActivity. It first runs the supplied BaseActivity
 * injector on the instance, then sets orderModel from its provider, calling get() once per
 * injection.
 */
package ua.com.renritra.lib.features.order.route;

import dagger.MembersInjector;
import javax.inject.Provider;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.BaseActivity;

public final class RouteSelectionActivity_MembersInjector implements MembersInjector<RouteSelectionActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderModel> orderModelProvider;

  public RouteSelectionActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderModel> orderModelProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public void injectMembers(RouteSelectionActivity instance) {
    // A null activity is rejected before either step runs, so a partial injection cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.orderModel = orderModelProvider.get();
  }

  public static MembersInjector<RouteSelectionActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderModel> orderModelProvider) {
    return new RouteSelectionActivity_MembersInjector(supertypeInjector, orderModelProvider);
  }
}
