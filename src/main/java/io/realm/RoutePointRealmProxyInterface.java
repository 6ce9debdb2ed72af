/*
 * Declares a get and set method for each of RoutePoint's eight fields. RoutePointRealmProxy
 * implements them, and its copy helpers read from and write to objects by casting them to this
 * interface.
 */
package io.realm;

/**
 * The accessor names and types must match the columns in RoutePointRealmProxy.
 */
public interface RoutePointRealmProxyInterface {
    public String realmGet$addressName();
    public void realmSet$addressName(String value);
    public String realmGet$houseNumber();
    public void realmSet$houseNumber(String value);
    public float realmGet$lat();
    public void realmSet$lat(float value);
    public float realmGet$lng();
    public void realmSet$lng(float value);
    public boolean realmGet$isPlace();
    public void realmSet$isPlace(boolean value);
    public int realmGet$cityId();
    public void realmSet$cityId(int value);
    public String realmGet$addressSourceType();
    public void realmSet$addressSourceType(String value);
    public String realmGet$enumDescription();
    public void realmSet$enumDescription(String value);
}
