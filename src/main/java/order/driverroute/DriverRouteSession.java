/*
 * Driver-route session keyed by an order uid, with start and stop, a route-mode flag, an inbound
 * route handler and an Observable route stream.
 */
package order.driverroute;

import io.reactivex.rxjava3.core.Observable;

import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute;

public interface DriverRouteSession {
    Observable<ActiveOrderDriverRoute> getRouteStream();

    String getOrderUid();

    void setRouteMode(boolean enabled);

    void onRouteReceived(ActiveOrderDriverRoute activeOrderDriverRoute);

    void start();

    void stop();
}
