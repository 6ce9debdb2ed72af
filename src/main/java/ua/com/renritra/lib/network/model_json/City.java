/*
 * Stores a city from the server's city list in Realm, keyed by its numeric id, with its name,
 * code, time-zone value and coordinates. Getters read through the realmGet$ accessors so that
 * managed proxies return stored values. Cities are held by Country in its cities list and removed
 * with it through Country.cascadeDeleteFields.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.CityRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class City implements CityRealmProxyInterface, RealmModel, Serializable {

    /**
     * As primary key, two cities with the same id cannot both be stored; Realm rejects or updates
     * depending on how the insert is called.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Kept as a float read straight from "tz"; no conversion is done here.
     */
    @Expose
    @SerializedName("tz")
    private float tz;
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * lat and lng default to 0.0 when the JSON omits them, since they are primitives.
     */
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("lng")
    private double lng;

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getCode() {
        return realmGet$code();
    }

    public double getLat() {
        return realmGet$lat();
    }

    public double getLng() {
        return realmGet$lng();
    }

    public float getTz() {
        return realmGet$tz();
    }

    /**
     * The accessors below implement the proxy interface; the public getters above must keep
     * calling them, not the fields.
     */
    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public int realmGet$id() {
        return id;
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public float realmGet$tz() {
        return tz;
    }

    @Override
    public void realmSet$code(String value) {
        code = value;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public void realmSet$lat(double value) {
        lat = value;
    }

    @Override
    public void realmSet$lng(double value) {
        lng = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$tz(float value) {
        tz = value;
    }
}
