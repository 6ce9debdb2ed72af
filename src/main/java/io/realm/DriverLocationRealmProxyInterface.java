/*
 * Getter and setter pairs for lat, lng and bearing, used by copy code to read and write plain and
 * managed objects alike.
 */
package io.realm;

public interface DriverLocationRealmProxyInterface {
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lng();
    public void realmSet$lng(double value);
    public float realmGet$bearing();
    public void realmSet$bearing(float value);
}
