/*
 * Fills the injected fields of a SearchFailedFragment. injectMembers first hands the instance to
 * the BaseFragment injector, then sets rateOrderCase, orderModel and orderCase from their
 * providers. create and the constructor build the same injector from the four arguments.
 */
package ua.com.renritra.lib.features.search;

import javax.inject.Provider;
import dagger.MembersInjector;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.shared.BaseFragment;

public final class SearchFailedFragment_MembersInjector
    implements MembersInjector<SearchFailedFragment> {
  private final MembersInjector<BaseFragment>
      supertypeInjector;
  private final Provider<RateOrderCase>
      rateOrderCaseProvider;
  private final Provider<OrderModel> orderModelProvider;
  private final Provider<OrderCase> orderCaseProvider;
  /**
   * The asserts only run when assertions are enabled; otherwise a null provider goes unnoticed
   * until injectMembers calls it.
   */
  public SearchFailedFragment_MembersInjector(
      MembersInjector<BaseFragment>
      supertypeInjector,
      Provider<RateOrderCase> rateOrderCaseProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<OrderCase> orderCaseProvider) {  assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rateOrderCaseProvider != null;
    this.rateOrderCaseProvider = rateOrderCaseProvider;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert orderCaseProvider != null;
    this.orderCaseProvider = orderCaseProvider;
  }

  @Override
  public void injectMembers(SearchFailedFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, then the fragment's own three in the order shown.
    supertypeInjector.injectMembers(instance);
    instance.rateOrderCase = rateOrderCaseProvider.get();
    instance.orderModel = orderModelProvider.get();
    instance.orderCase = orderCaseProvider.get();
  }

  public static MembersInjector<SearchFailedFragment> create(
      MembersInjector<BaseFragment>
      supertypeInjector,
      Provider<RateOrderCase> rateOrderCaseProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<OrderCase> orderCaseProvider) {
    return new SearchFailedFragment_MembersInjector(
        supertypeInjector, rateOrderCaseProvider, orderModelProvider, orderCaseProvider);
  }
}
