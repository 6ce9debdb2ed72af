/*
 * Carries a latitude and longitude pair that Gson writes as "lat" and "lng". Instances come only
 * from newInstance, because the constructor is private.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationCoordinates {

    @Expose
    @SerializedName("lat")
    private float lat;
    @Expose
    @SerializedName("lng")
    private float lng;

    private LocationCoordinates(final float lat, final float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public static LocationCoordinates newInstance(final float lat, final float lng) {
        return new LocationCoordinates(lat, lng);
    }
}
