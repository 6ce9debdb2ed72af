/*
 * Callback told a string id and the changed driver route.
 */
package order.driverroute;

import ua.com.renritra.domain.models.order.active.ActiveOrderDriverRoute;

public interface DriverRouteListener {
    void onRouteChanged(String id, ActiveOrderDriverRoute activeOrderDriverRoute);
}
