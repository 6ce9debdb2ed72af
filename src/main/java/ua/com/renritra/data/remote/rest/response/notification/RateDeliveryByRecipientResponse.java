/*
 * Gson fills the four fields from the uid, order_id, title and message keys. The getters return
 * them unchanged, and any absent key stays null.
 */
package ua.com.renritra.data.remote.rest.response.notification;

import com.google.gson.annotations.SerializedName;

/**
 * A push asking the recipient to rate a delivery order.
 */
public final class RateDeliveryByRecipientResponse {
    @SerializedName("uid")
    private String uid;
    /**
     * order_id is kept as a string, not a number, and stays null when the push omits it.
     */
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;

    public String getUid() {
        return this.uid;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }
}
