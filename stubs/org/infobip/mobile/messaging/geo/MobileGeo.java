// Stands in for Infobip Mobile Messaging's MobileGeo (the geofencing add-on of the push SDK). The SDK
// is not served and there are no geofences here: this one keeps whether geofencing is on, per
// process.
package org.infobip.mobile.messaging.geo;

import android.content.Context;

public class MobileGeo {
    private static MobileGeo instance;
    private boolean geofencingActivated;

    private MobileGeo() {
    }

    public static synchronized MobileGeo getInstance(Context context) {
        if (instance == null) {
            instance = new MobileGeo();
        }
        return instance;
    }

    public boolean isGeofencingActivated() {
        return geofencingActivated;
    }

    public void activateGeofencing() {
        geofencingActivated = true;
    }

    public void deactivateGeofencing() {
        geofencingActivated = false;
    }
}
