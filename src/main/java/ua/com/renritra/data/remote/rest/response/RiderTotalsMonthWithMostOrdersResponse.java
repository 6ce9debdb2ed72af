/*
 * Month with the most orders in the rider totals, together with that month's order count; both
 * fields are boxed, so absent keys read as null.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

public final class RiderTotalsMonthWithMostOrdersResponse {

    @SerializedName("month")
    private Integer month;

    @SerializedName("orders_count")
    private Integer ordersCount;

    public Integer getMonth() {
        return month;
    }

    public Integer getOrdersCount() {
        return ordersCount;
    }
}
