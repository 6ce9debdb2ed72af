/*
 * Longest order in the rider totals, given as a distance and the order's id; each stays null when
 * its key is absent.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

public final class RiderTotalsLongestOrderResponse {

    @SerializedName("distance")
    private Integer distance;

    @SerializedName("order_id")
    private String orderId;

    public Integer getDistance() {
        return distance;
    }

    public String getOrderId() {
        return orderId;
    }
}
