/*
 * Getter and setter for the locations list, which copy code uses to read and write both plain and
 * managed holders.
 */
package io.realm;

public interface DriverLocationsRealmProxyInterface {
    public RealmList<ua.com.renritra.lib.network.model_json.DriverLocation> realmGet$locations();
    public void realmSet$locations(RealmList<ua.com.renritra.lib.network.model_json.DriverLocation> value);
}
