package ua.com.renritra.lib.features.search.pathpojo;

import com.google.gson.annotations.SerializedName;

/**
 * One route of a Directions answer, drawn from its overview polyline.
 */
public class Route {

    @SerializedName("overview_polyline")
    private OverviewPolyline overviewPolyline;

    public OverviewPolyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
