/*
 * Condition statistics within the rider totals: the most popular conditions, how many orders used
 * them, and the overall order count.
 */
package ua.com.renritra.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RiderTotalsConditionsTotalResponse {

    @SerializedName("most_popular_conditions")
    private List<String> mostPopularConditions;

    /**
     * This is a boxed Integer, so a missing key stays null instead of 0; check for null before
     * unboxing.
     */
    @SerializedName("orders_count_with_most_popular_condition")
    private Integer mostPopularConditionOrdersCount;

    @SerializedName("total_orders_count")
    private Integer totalOrdersCount;

    public Integer getMostPopularConditionOrdersCount() {
        return mostPopularConditionOrdersCount;
    }

    public List<String> getMostPopularConditions() {
        return mostPopularConditions;
    }
}
