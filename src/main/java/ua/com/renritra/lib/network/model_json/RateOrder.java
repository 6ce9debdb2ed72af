/*
 * Request body for rating an order: order uid, comment and rating. It has no getters, so only the
 * constructor and JSON serialization touch its fields.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateOrder {

    @Expose
    @SerializedName("order_uid")
    private String orderUID;

    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * Boxed, but the constructor takes an int, so it is never null when built that way.
     */
    @Expose
    @SerializedName("rating")
    private Integer rating;

    public RateOrder(String orderUID, String comment, int rating) {
        this.orderUID = orderUID;
        this.comment = comment;
        this.rating = rating;
    }
}
