package ua.com.renritra.data.remote.rest.response.notification;

import com.google.gson.annotations.SerializedName;

/**
 * An order push: the order id or uid (uid wins when both are present), its order system, title and text.
 */
public final class OrderNotificationResponse {
    @SerializedName("uid")
    private String uid;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_uid")
    private String orderUid;
    @SerializedName("order_system")
    private String orderSystem;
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

    public String getOrderUid() {
        return this.orderUid;
    }

    public String getOrderSystem() {
        return this.orderSystem;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }
}
