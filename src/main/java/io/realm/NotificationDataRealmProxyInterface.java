/*
 * Getter and setter for each phone field, shared by managed proxies and plain objects.
 */
package io.realm;

public interface NotificationDataRealmProxyInterface {

    public String realmGet$driverPhone();
    public void realmSet$driverPhone(String value);
    public String realmGet$dispatchingPhone();
    public void realmSet$dispatchingPhone(String value);
}
