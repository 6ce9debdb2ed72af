/*
 * Declares order state data carrying route options through a getter and setter.
 */
package app.route.contract;

import app.address.OrderOptions;
import mvp.OrderState;

public interface CarClassSelectionHandler extends OrderState.Data {

    OrderOptions getRouteInfo();

    void setRouteInfo(OrderOptions routeInfo);

}
