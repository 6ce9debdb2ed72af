/*
 * Builds DriverPositionCase instances for Dagger injection. It holds the two providers, and each
 * get() asks them for an OrderModel and an INetworkService and passes both to a new
 * DriverPositionCase, so the factory itself keeps no shared case object.
 */
package ua.com.renritra.lib.features.search.driver_position;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.network.INetworkService;

public final class DriverPositionCase_Factory implements Factory<DriverPositionCase> {

    private final Provider<OrderModel> orderModelProvider;
    private final Provider<INetworkService> networkServiceProvider;

    public DriverPositionCase_Factory(Provider<OrderModel> orderModelProvider,
            Provider<INetworkService> networkServiceProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later, in get().
        assert orderModelProvider != null;
        this.orderModelProvider = orderModelProvider;
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public DriverPositionCase get() {
        return new DriverPositionCase(orderModelProvider.get(), networkServiceProvider.get());
    }

    public static Factory<DriverPositionCase> create(Provider<OrderModel> orderModelProvider,
            Provider<INetworkService> networkServiceProvider) {
        return new DriverPositionCase_Factory(orderModelProvider, networkServiceProvider);
    }
}
