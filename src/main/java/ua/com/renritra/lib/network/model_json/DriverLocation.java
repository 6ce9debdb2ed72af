/*
 * Holds one driver position from JSON, latitude, longitude and bearing, stored in Realm. It can be
 * checked for a missing position and converted to an Android Location or a Maps LatLng. The
 * conversions read through accessors so managed proxies give stored values.
 */
package ua.com.renritra.lib.network.model_json;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import io.realm.DriverLocationRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class DriverLocation implements DriverLocationRealmProxyInterface, RealmModel {

    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("lng")
    private double lng;
    @Expose
    @SerializedName("bearing")
    private float bearing;

    public double getLat() {
        return realmGet$lat();
    }

    public double getLng() {
        return realmGet$lng();
    }

    /**
     * Treats a position as missing when either coordinate is exactly 0, which is the primitive
     * default when JSON omits it; e.g. lat 0.0, lng 30.5 counts as empty.
     */
    public boolean isNotEmpty() {
        return realmGet$lat() != 0 && realmGet$lng() != 0;
    }

    /**
     * The provider string is "SERVER" and the time is the current device time, not a timestamp
     * from the server, since none is stored. Accuracy, altitude and speed are left unset.
     */
    public Location createLocation() {
        Location location = new Location("SERVER");
        location.setLatitude(realmGet$lat());
        location.setLongitude(realmGet$lng());
        location.setBearing(realmGet$bearing());
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Uses the public getters, which read through the proxy accessors.
     */
    public LatLng toLatLng() {
        return new LatLng(getLat(), getLng());
    }

    @Override
    public float realmGet$bearing() {
        return bearing;
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public double realmGet$lng() {
        return lng;
    }

    @Override
    public void realmSet$bearing(float value) {
        bearing = value;
    }

    @Override
    public void realmSet$lat(double value) {
        lat = value;
    }

    @Override
    public void realmSet$lng(double value) {
        lng = value;
    }
}
