/*
 * Route-editing screen contract combining RouteScreenView and RouteActionView. It accepts selected
 * addresses, coordinates and service providers, and reports restricted pickup sectors. It also
 * offers View-taking entry points for choosing the start, finish, added and intermediate route
 * points.
 */
package app.screen.contract;

import android.view.View;

import app.driver.LatLng2;
import address.RestrictedPickupSector;
import address.RestrictedPickupSectorPoint;
import address.Address2;
import app.route.actions.RouteActionView;
import app.route.base.RouteScreenView;
import service.api.ServiceProvider;

public interface RouteView extends RouteScreenView, RouteActionView {

    void editIntermediateAndFinishRoutePoints(View view);

    void onAddressSelected(Address2 address);

    void onClickAddRoutePoint(View view);

    void onLatLngSelected(LatLng2 latLng);

    /**
     * Delivers a restricted pickup sector and a RestrictedPickupSectorPoint together in one call.
     */
    void onRestrictedSector(RestrictedPickupSector restrictedPickupSector, RestrictedPickupSectorPoint restrictedPickupSectorPoint);

    void onServiceSelected(ServiceProvider serviceProvider);

    void selectFinishRoutePoint(View view);

    void selectStartRoutePoint(View view);
}
