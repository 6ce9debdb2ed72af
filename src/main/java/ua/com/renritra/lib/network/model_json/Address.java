package ua.com.renritra.lib.network.model_json;

import io.realm.AddressRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

/**
 * A saved address of the rider, stored in Realm: a name, the route point it stands at, its
 * entrance and comment, and its place type (the name of an AddressType).
 */
@RealmClass
public class Address implements RealmModel, AddressRealmProxyInterface {

    private Integer id;
    private String name;
    private String comment;
    private String entrance;
    private Boolean isOfficeBuilding;
    private RoutePoint routePoint;
    private String createdAt;
    private String placeType;

    public String getName() {
        return realmGet$name();
    }

    public RoutePoint getRoutePoint() {
        return realmGet$routePoint();
    }

    public String getComment() {
        return realmGet$comment();
    }

    public String getEntrance() {
        return realmGet$entrance();
    }

    public AddressType placeType() {
        return AddressType.valueOf(realmGet$placeType());
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer value) {
        id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public void realmSet$comment(String value) {
        comment = value;
    }

    @Override
    public String realmGet$entrance() {
        return entrance;
    }

    @Override
    public void realmSet$entrance(String value) {
        entrance = value;
    }

    @Override
    public Boolean realmGet$isOfficeBuilding() {
        return isOfficeBuilding;
    }

    @Override
    public void realmSet$isOfficeBuilding(Boolean value) {
        isOfficeBuilding = value;
    }

    @Override
    public RoutePoint realmGet$routePoint() {
        return routePoint;
    }

    @Override
    public void realmSet$routePoint(RoutePoint value) {
        routePoint = value;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(String value) {
        createdAt = value;
    }

    @Override
    public String realmGet$placeType() {
        return placeType;
    }

    @Override
    public void realmSet$placeType(String value) {
        placeType = value;
    }
}
