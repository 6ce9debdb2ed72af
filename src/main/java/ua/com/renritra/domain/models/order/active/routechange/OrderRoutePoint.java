package ua.com.renritra.domain.models.order.active.routechange;

import e5.c_2;

/**
 * Route point of an order; the annotated keys name the serialized fields.
 */
public final class OrderRoutePoint {

    @c_2("name")
    private final String name;

    @c_2("lat")
    private final double lat;

    @c_2("lng")
    private final double lng;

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
