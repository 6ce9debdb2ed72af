/*
 * An immutable named map point holding a latitude and a longitude, with Gson keys name, lat and
 * lng fixed by the annotations.
 */
package ua.com.renritra.domain.models.order.active.routechange;

import com.google.gson.annotations.SerializedName;

public final class OrderRoutePoint {

    @SerializedName("name")
    private final String name;

    @SerializedName("lat")
    private final double lat;

    @SerializedName("lng")
    private final double lng;

    /**
     * Values are stored as given, and no range check is made on lat or lng.
     */
    public OrderRoutePoint(final String name, final double lat, final double lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLng() {
        return lng;
    }

    public final String getName() {
        return name;
    }
}
