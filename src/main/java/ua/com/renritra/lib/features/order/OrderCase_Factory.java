/*
 * Builds a new OrderCase on each get call by taking one value from each of four providers (order
 * model, network service, application usage storage and search bus) and passing them to the
 * OrderCase constructor in that order. The factory keeps no OrderCase of its own, so whether
 * dependencies are shared between instances depends only on the providers it was given.
 */
package ua.com.renritra.lib.features.order;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.features.search.SearchBus;
import ua.com.renritra.lib.network.INetworkService;

public final class OrderCase_Factory implements Factory<OrderCase> {
  private final Provider<OrderModel> orderModelProvider;

  private final Provider<INetworkService> networkServiceProvider;

  private final Provider<ApplicationUsageStorage> applicationUsageStorageProvider;

  private final Provider<SearchBus> searchBusProvider;

  public OrderCase_Factory(
      Provider<OrderModel> orderModelProvider,
      Provider<INetworkService> networkServiceProvider,
      Provider<ApplicationUsageStorage> applicationUsageStorageProvider,
      Provider<SearchBus> searchBusProvider) {
    // Null checks here are asserts, active only with assertions enabled; without them a null
    // provider shows up as a NullPointerException on the first get call.
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert applicationUsageStorageProvider != null;
    this.applicationUsageStorageProvider = applicationUsageStorageProvider;
    assert searchBusProvider != null;
    this.searchBusProvider = searchBusProvider;
  }

  @Override
  public OrderCase get() {
    // Each provider is called in argument order and nothing is cached, so two get calls yield two
    // distinct OrderCase objects.
    return new OrderCase(
        orderModelProvider.get(),
        networkServiceProvider.get(),
        applicationUsageStorageProvider.get(),
        searchBusProvider.get());
  }

  /**
   * The static create method returns the same factory as the constructor, typed as Factory so callers
   * depend only on the interface.
   */
  public static Factory<OrderCase> create(
      Provider<OrderModel> orderModelProvider,
      Provider<INetworkService> networkServiceProvider,
      Provider<ApplicationUsageStorage> applicationUsageStorageProvider,
      Provider<SearchBus> searchBusProvider) {
    return new OrderCase_Factory(orderModelProvider, networkServiceProvider, applicationUsageStorageProvider, searchBusProvider);
  }
}
