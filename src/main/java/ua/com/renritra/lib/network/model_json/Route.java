/*
 * Route model stored by Realm and mapped to JSON by Gson: an ordered RealmList of RoutePoint plus
 * comment, entrance number and office-building flag. clear refills the list to two empty points,
 * addRoutePoint caps it at nine, and canRemoveRoutePoint refuses to go below two. byCity marks a
 * taximeter route: it is set through index 1 of setRoutePoint or by initialiseByCity, and it
 * blocks adding points. createRouteForRequest deep-copies a route and trims a by-city copy to its
 * first point, leaving the original untouched. Every public getter and setter goes through the
 * realmGet$/realmSet$ accessors.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RouteRealmProxyInterface;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@RealmClass
public class Route implements RealmModel, RouteRealmProxyInterface, HasCascadeDeleteFields {

    /**
     * Upper bound checked by canAddMoreRoutePoints: with 9 points addRoutePoint returns false.
     */
    private static final int MAXIMUM_ROUTE_POINT_AMOUNT = 9;
    /**
     * Floor used by clear, which pads with empty points up to this count, and by
     * canRemoveRoutePoint, which allows removal only while more than this many points remain.
     */
    public static final int MINIMUM_ROUTE_POINT_AMOUNT = 2;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("entrance")
    private int entrance;

    @Expose
    @SerializedName("is_office_building")
    private boolean isOfficeBuilding;

    @Expose
    @SerializedName("route_points")
    private RealmList<RoutePoint> routePoints = new RealmList<>();

    /**
     * Taximeter flag; unlike the other fields it carries no JSON annotations.
     */
    private boolean byCity;

    public Route() {
    }

    /**
     * Shallow copy: the new route shares oldRoute's RealmList instance, so point changes through
     * either route show in both. clone builds an independent list instead.
     */
    private Route(Route oldRoute) {
        comment = oldRoute.comment;
        entrance = oldRoute.entrance;
        isOfficeBuilding = oldRoute.isOfficeBuilding;
        routePoints = oldRoute.routePoints;
        byCity = oldRoute.byCity;
    }

    /**
     * Returns a fresh route that already holds two empty points, via clear.
     */
    public static Route getInstance() {
        Route route = new Route();
        route.clear();
        return route;
    }

    /**
     * Clones the route with its points cloned, falling back to an empty route if clone throws; the
     * override shown never throws. A by-city copy is then cut to its first point. Example: by-city
     * [A, taximeter B] gives a copy of only [A], while the passed route keeps both.
     */
    public static Route createRouteForRequest(Route route) {
        Route copy;
        try {
            copy = route.clone();
        } catch (CloneNotSupportedException e) {
            copy = new Route();
        }
        if (copy.isByCity()) {
            copy.prepareToIsByCityRequest();
        }
        return copy;
    }

    /**
     * Sets entrance to 0 and comment to "", empties the current list, installs a new RealmList and
     * appends two empty points. isOfficeBuilding and byCity keep their values. Emptying the old
     * list first also empties it for any other route sharing that list object.
     */
    public void clear() {
        setEntrance(0);
        setComment("");
        realmGet$routePoints().clear();
        realmSet$routePoints(new RealmList<>());
        insertMinimumRoutePoints(false);
    }

    /**
     * Adds new empty points until there are MINIMUM_ROUTE_POINT_AMOUNT. With shouldToBegin true
     * they go in at index 0, so existing points end up after them; otherwise they go at the end. A
     * list that already has two or more points is left as it is.
     */
    private void insertMinimumRoutePoints(boolean shouldToBegin) {
        while (getRoutePoints().size() < MINIMUM_ROUTE_POINT_AMOUNT) {
            if (shouldToBegin) {
                getRoutePoints().add(0, new RoutePoint());
            } else {
                getRoutePoints().add(new RoutePoint());
            }
        }
    }

    /**
     * True only below nine points and only when byCity is false, so a taximeter route never grows
     * through addRoutePoint.
     */
    private boolean canAddMoreRoutePoints() {
        return getRoutePoints().size() < MAXIMUM_ROUTE_POINT_AMOUNT && !isByCity();
    }

    /**
     * Appends one empty point and returns true, or returns false and changes nothing.
     */
    public boolean addRoutePoint() {
        boolean result = false;
        if (canAddMoreRoutePoints()) {
            realmGet$routePoints().add(new RoutePoint());
            result = true;
        }
        return result;
    }

    public void removeRoutePoint(RoutePoint routePoint) {
        realmGet$routePoints().remove(routePoint);
    }

    /**
     * Index 0 is never removable; any other index is removable only while more than two points
     * exist. With 3 points index 2 gives true; with 2 points it gives false. The remove methods do
     * not call this check themselves.
     */
    public boolean canRemoveRoutePoint(int index) {
        return index != 0 && realmGet$routePoints().size() > MINIMUM_ROUTE_POINT_AMOUNT;
    }

    public RoutePoint takeRoutePoint(int index) {
        return realmGet$routePoints().get(index);
    }

    /**
     * Removes by object rather than by position. RoutePoint does not override equals, so the entry
     * removed is that exact object, looked up at the given index.
     */
    public void removeRoutePoint(int index) {
        realmGet$routePoints().remove(takeRoutePoint(index));
    }

    /**
     * Only index 1 drives byCity: a taximeter point placed there turns it on, and any other point
     * there turns it off. Setting points at other indexes leaves the flag unchanged.
     */
    public void setRoutePoint(int index, RoutePoint routePoint) {
        if (index == 1) {
            setByCity(routePoint.isTaximeterType());
        }
        realmGet$routePoints().set(index, routePoint);
    }

    public String getComment() {
        return realmGet$comment();
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    public int getEntrance() {
        return realmGet$entrance();
    }

    public void setEntrance(int entrance) {
        realmSet$entrance(entrance);
    }

    public RealmList<RoutePoint> getRoutePoints() {
        return realmGet$routePoints();
    }

    public void setRoutePoints(RealmList<RoutePoint> routePoints) {
        realmSet$routePoints(routePoints);
    }

    public boolean isByCity() {
        return realmGet$byCity();
    }

    public void setByCity(boolean byCity) {
        realmSet$byCity(byCity);
    }

    /**
     * Swaps in a new list holding only point 0, which drops the destination and any later points.
     * The old list object is left unmodified. The list needs at least one point, or get(0) throws.
     */
    public void prepareToIsByCityRequest() {
        RoutePoint fromRoutePoint = realmGet$routePoints().get(0);
        realmSet$routePoints(new RealmList<>(fromRoutePoint));
    }

    /**
     * Appends a taximeter point for the address at the end and sets byCity. It does not check the
     * size or canAddMoreRoutePoints: after clear, the list becomes [empty, empty, taximeter].
     */
    public void initialiseByCity(String address) {
        realmGet$routePoints().add(RoutePoint.getTaximeterInstance(address));
        setByCity(true);
    }

    /**
     * Hands back the route's points in a fresh ArrayList on each call, as the models tied to this
     * route under HasCascadeDeleteFields.
     */
    @Override
    public List<RealmModel> cascadeDeleteFields() {
        List<RealmModel> realmModels = new ArrayList<>();
        realmModels.addAll(getRoutePoints());
        return realmModels;
    }

    /**
     * Deep copy: copies each field and fills a new RealmList with RoutePoint.clone of every point,
     * so edits to the copy's points never reach this route. Object.clone is not called, so the
     * declared CloneNotSupportedException never arises here.
     */
    @Override
    protected Route clone() throws CloneNotSupportedException {
        Route clone = new Route();
        clone.realmSet$comment(realmGet$comment());
        clone.realmSet$entrance(realmGet$entrance());
        clone.realmSet$isOfficeBuilding(realmGet$isOfficeBuilding());
        clone.realmSet$routePoints(new RealmList<>());
        for (RoutePoint routePoint : realmGet$routePoints()) {
            clone.realmGet$routePoints().add(routePoint.clone());
        }
        clone.realmSet$byCity(realmGet$byCity());
        return clone;
    }

    @Override
    public String toString() {
        StringBuilder route = new StringBuilder();
        // Guards against a null list, which realmSet$routePoints can install.
        if (realmGet$routePoints() != null) {
            for (RoutePoint rp : realmGet$routePoints()) {
                route.append(rp.toString());
            }
        }

        return "Route{" +
                "comment='" + realmGet$comment() + '\'' +
                ", entrance=" + realmGet$entrance() +
                ", isOfficeBuilding=" + realmGet$isOfficeBuilding() +
                ", routePoints=" + route +
                ", byCity=" + realmGet$byCity() +
                '}';
    }

    @Override
    public boolean realmGet$byCity() {
        return byCity;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public int realmGet$entrance() {
        return entrance;
    }

    @Override
    public boolean realmGet$isOfficeBuilding() {
        return isOfficeBuilding;
    }

    @Override
    public RealmList<RoutePoint> realmGet$routePoints() {
        return routePoints;
    }

    @Override
    public void realmSet$byCity(boolean byCity) {
        this.byCity = byCity;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$entrance(int entrance) {
        this.entrance = entrance;
    }

    @Override
    public void realmSet$isOfficeBuilding(boolean isOfficeBuilding) {
        this.isOfficeBuilding = isOfficeBuilding;
    }

    @Override
    public void realmSet$routePoints(RealmList<RoutePoint> routePoints) {
        this.routePoints = routePoints;
    }
}
