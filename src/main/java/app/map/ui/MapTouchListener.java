/*
 * Combines map and label-location callbacks with touch dispatch returning a boolean, a map-ready
 * notification and setting the route's ServiceProvider.
 */
package app.map.ui;

import android.view.MotionEvent;

import app.map.core.MapListener;
import app.route.contract.GoogleMapLabelLocationProvider;
import service.api.ServiceProvider;

public interface MapTouchListener extends MapListener, GoogleMapLabelLocationProvider {

    boolean dispatchTouch(MotionEvent motionEvent);

    void onMapReady();

    void setRouteSelection(ServiceProvider serviceProvider);
}
