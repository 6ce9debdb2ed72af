/*
 * Callbacks that route-selection fragments use to make their host switch views, record a picked
 * point, finish, or step back one mode.
 */
package ua.com.renritra.lib.features.order.route;

import ua.com.renritra.lib.network.model_json.RoutePoint;

public interface RouteSelectionActivityInteractor {
    void showAutocomplete(String text);

    void showEdit(RoutePoint routePoint);

    void showFavoriteList();

    void showMap();

    void finishWithRoutePoint(RoutePoint routePoint);

    void updateMapRoutePoint(RoutePoint routePoint);

    void rollback();
}
