package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Request body for rating a finished order.
 */
public class RateOrder {

    @uc
    @ue(a = "order_uid")
    private String orderUID;

    @uc
    @ue(a = "comment")
    private String comment;

    /**
     * Boxed so the JSON field can be absent, but the only constructor always sets a value.
     */
    @uc
    @ue(a = "rating")
    private Integer rating;

    public RateOrder(String orderUID, String comment, int rating) {
        this.orderUID = orderUID;
        this.comment = comment;
        this.rating = rating;
    }
}
