/*
 * Rider's rank within the totals as a Double, next to an order count; both are boxed and may be
 * null.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

public final class RiderTotalsRankResponse {

    @SerializedName("orders_count")
    private Integer ordersCount;

    @SerializedName("rank")
    private Double rank;

    public Integer getOrdersCount() {
        return ordersCount;
    }

    public Double getRank() {
        return rank;
    }
}
