/*
 * Declares getter and setter pairs for Address's eight fields, implemented by AddressRealmProxy
 * against a table row; its copy, update and detach routines call them through casts to this
 * interface on both managed and plain Address objects.
 */
package io.realm;

import ua.com.renritra.lib.network.model_json.RoutePoint;

public interface AddressRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$entrance();
    public void realmSet$entrance(String value);
    public Boolean realmGet$isOfficeBuilding();
    public void realmSet$isOfficeBuilding(Boolean value);
    public RoutePoint realmGet$routePoint();
    public void realmSet$routePoint(RoutePoint value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$placeType();
    public void realmSet$placeType(String value);
}
