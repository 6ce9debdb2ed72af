/*
 * Count of promo-related rider orders within the totals; it is null when "orders_count" is absent.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

public final class RiderTotalsPromoTotalResponse {

    @SerializedName("orders_count")
    private Integer ordersCount;

    public Integer getOrdersCount() {
        return ordersCount;
    }
}
