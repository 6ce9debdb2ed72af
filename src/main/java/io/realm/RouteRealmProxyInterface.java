/*
 * Declares the getter and setter pair for each of Route's five stored fields; RouteRealmProxy
 * implements it, and copy and createDetachedCopy reach fields through casts to it.
 */
package io.realm;

import ua.com.renritra.lib.network.model_json.RoutePoint;

public interface RouteRealmProxyInterface {
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public int realmGet$entrance();
    public void realmSet$entrance(int value);
    public boolean realmGet$isOfficeBuilding();
    public void realmSet$isOfficeBuilding(boolean value);
    public RealmList<RoutePoint> realmGet$routePoints();
    public void realmSet$routePoints(RealmList<RoutePoint> value);
    public boolean realmGet$byCity();
    public void realmSet$byCity(boolean value);
}
