/*
 * Root of the rider totals reply, holding the completed order count, total distance and duration,
 * plus nested objects for conditions, promos, busiest month, longest order and rank. Gson builds
 * the whole tree in one pass, and the getters return each branch as parsed.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

public final class RiderTotalsResponse {

    /**
     * Every counter here is a boxed Integer, so a field missing from the JSON is null, and
     * unboxing it into an int throws NullPointerException.
     */
    @SerializedName("completed_count")
    private Integer completedCount;

    @SerializedName("total_distance")
    private Integer totalDistance;

    @SerializedName("total_duration")
    private Integer totalDuration;

    /**
     * Each nested section is null when the server omits it, so check it before calling its
     * getters.
     */
    @SerializedName("conditions_total")
    private RiderTotalsConditionsTotalResponse conditionsTotal;

    @SerializedName("promo_total")
    private RiderTotalsPromoTotalResponse promoTotal;

    @SerializedName("month_with_most_orders")
    private RiderTotalsMonthWithMostOrdersResponse monthWithMostOrders;

    @SerializedName("longest_order")
    private RiderTotalsLongestOrderResponse longestOrder;

    @SerializedName("rank")
    private RiderTotalsRankResponse rank;

    public Integer getCompletedCount() {
        return completedCount;
    }

    public RiderTotalsConditionsTotalResponse getConditionsTotal() {
        return conditionsTotal;
    }

    public RiderTotalsLongestOrderResponse getLongestOrder() {
        return longestOrder;
    }

    public RiderTotalsMonthWithMostOrdersResponse getMonthWithMostOrders() {
        return monthWithMostOrders;
    }

    public RiderTotalsPromoTotalResponse getPromoTotal() {
        return promoTotal;
    }

    public RiderTotalsRankResponse getRank() {
        return rank;
    }

    public Integer getTotalDistance() {
        return totalDistance;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }
}
