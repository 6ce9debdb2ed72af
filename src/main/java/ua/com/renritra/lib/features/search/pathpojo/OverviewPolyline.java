package ua.com.renritra.lib.features.search.pathpojo;

import com.google.gson.annotations.SerializedName;

/**
 * A route's whole line as Google's encoded polyline text.
 */
public class OverviewPolyline {

    @SerializedName("points")
    private String points;

    public String getPoints() {
        return points;
    }
}
