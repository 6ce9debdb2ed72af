/*
 * Declares a getter and setter per string field, letting the proxy's copy methods read and write
 * source and target objects through the same calls.
 */
package io.realm;

public interface VehicleRealmProxyInterface {
    public String realmGet$licensePlate();
    public void realmSet$licensePlate(String value);
    public String realmGet$make();
    public void realmSet$make(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$model();
    public void realmSet$model(String value);
}
