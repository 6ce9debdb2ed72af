package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

public class LocationCoordinates {

    @uc
    @ue(a = "lat")
    private float lat;
    @uc
    @ue(a = "lng")
    private float lng;

    /**
     * Construction goes through newInstance only; coordinates are kept as float.
     */
    private LocationCoordinates(final float lat, final float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public static LocationCoordinates newInstance(final float lat, final float lng) {
        return new LocationCoordinates(lat, lng);
    }
}
