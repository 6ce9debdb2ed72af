package order.driverroute;

import io.reactivex.rxjava3.core.q_2;

import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute;

/**
 * Declares route access, a tracking toggle and start and stop; no call order is enforced here.
 */
public interface DriverRouteSession {
    q_2<ActiveOrderDriverRoute> getRoutes();

    String getRouteId();

    void setTracking(boolean enabled);

    void setRoute(ActiveOrderDriverRoute activeOrderDriverRoute);

    void start();

    void stop();
}
