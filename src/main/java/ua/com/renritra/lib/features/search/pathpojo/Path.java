package ua.com.renritra.lib.features.search.pathpojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the Directions endpoint (DirectionsApi): the routes found, the best first.
 */
public class Path {

    @SerializedName("routes")
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }
}
