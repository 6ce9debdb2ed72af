/*
 * Declares a getter and setter pair for each of the six City fields, which CityRealmProxy
 * implements and the copy methods call through casts.
 */
package io.realm;

public interface CityRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lng();
    public void realmSet$lng(double value);
    public float realmGet$tz();
    public void realmSet$tz(float value);
}
