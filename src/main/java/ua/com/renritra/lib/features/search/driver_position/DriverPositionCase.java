/*
 * Exposes two Rx streams about driver positions, both built over the network service. The first
 * reads the search id of the current order from OrderModel on each tick of a timed source, asks
 * the API for the location of that order's driver and turns each non-empty DriverLocation into an
 * Android Location. The second takes coordinates pushed through postLatLng into a PublishSubject
 * and requests the driver locations around each one.
 */
package ua.com.renritra.lib.features.search.driver_position;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import ua.com.evrivel.internal.PublishSubject;
import rx.schedulers.Schedulers;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.DriverLocation;
import ua.com.renritra.lib.network.model_json.DriverLocations;

/**
 * Do:
 * 1) use case for getting/updating driver position
 */

public class DriverPositionCase {
    /**
     * Carries coordinates from postLatLng to getDriverLocations, which also reads it back through
     * its n() and o() calls in the timed branch.
     */
    private final PublishSubject<LatLng> updateDriverPositions = PublishSubject.m();
    private final OrderModel orderModel;
    private final INetworkService networkService;

    public DriverPositionCase(OrderModel orderModel,
                              INetworkService networkService) {
        this.orderModel = orderModel;
        this.networkService = networkService;
    }

    /**
     * Get the location of the driver assigned to the order
     */
    public Observable<Location> getUpdatedDriverPosition() {
        // The lambda ignores its iteration value and asks orderModel for the id again on each
        // tick, so a new order id is used without resubscribing. Ids are tested with
        // TextUtils::notEmpty and responses with DriverLocation::isNotEmpty before createLocation,
        // and the driverLocation call's e handler returns Observable.b().
        return Observable.a(5L,
                20L, TimeUnit.SECONDS)
                .g()
                .f(iteration -> orderModel.getSearchOoUID())
                .c(TextUtils::notEmpty)
                .d(orderId -> networkService.evrivelApi().driverLocation(orderId)
                        .g(e -> Observable.b()))
                .c(DriverLocation::isNotEmpty)
                .f(DriverLocation::createLocation);
    }

    /**
     * Get driver locations around the last posted position
     */
    public Observable<DriverLocations> getDriverLocations() {
        // Coordinates come from the subject and from a branch on a 5-second source that reads the
        // subject through n() and o(). Each one becomes a driverLocations request by latitude and
        // longitude, set up with Schedulers.c(), and that request's e handler returns
        // Observable.b().
        return updateDriverPositions.g()
                .d(Observable.a(5L, TimeUnit.SECONDS)
                        .c(iteration -> updateDriverPositions.n())
                        .f(iteration -> updateDriverPositions.o()))
                .j(lng -> networkService.evrivelApi()
                        .driverLocations(lng.latitude, lng.longitude)
                        .g(e -> Observable.b())
                        .b(Schedulers.c())
                );
    }

    /**
     * Only feeds the subject; the request is made by whoever subscribed to getDriverLocations.
     */
    public void postLatLng(LatLng latLng) {
        updateDriverPositions.onNext(latLng);
    }
}
