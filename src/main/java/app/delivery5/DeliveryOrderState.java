/*
 * Holds one delivery order's state, filled by Gson from keys such as order_id, status, route,
 * payment and pickup_time. Each field except sender and placedAt has a getter. Those two can be
 * seen only through toString.
 */
package app.delivery5;

import androidx.compose.runtime.internal.StabilityInferred;

import app.delivery4.Cancellation;
import app.delivery4.OrderPayment;
import app.delivery4.Vehicle;

import com.google.gson.annotations.SerializedName;

import ua.com.renritra.domain.models.order.gateway.DriverDetailsResponse;

@StabilityInferred(parameters = 0)
public final class DeliveryOrderState {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("status")
    private String status;

    @SerializedName("sender")
    private  DeliverySender sender;

    @SerializedName("recipient")
    private  DeliveryReceiver recipient;

    @SerializedName("driver")
    private  DriverDetailsResponse driver;

    @SerializedName("vehicle")
    private  Vehicle vehicle;

    @SerializedName("route")
    private  DeliveryRoute route;

    @SerializedName("payment")
    private  OrderPayment payment;

    @SerializedName("delivery_type")
    private  String deliveryType;

    @SerializedName("cancellation")
    private  Cancellation cancellation;

    /**
     * This field is a primitive int, so a missing placed_at key leaves it at 0 rather than null.
     */
    @SerializedName("placed_at")
    private  int placedAt;

    /**
     * Because this is a boxed Long, a missing pickup_time key leaves it null, so callers must
     * check before unboxing.
     */
    @SerializedName("pickup_time")
    private Long pickupTime;

    public final Cancellation getCancellation() {
        return this.cancellation;
    }

    public final String getDeliveryType() {
        return this.deliveryType;
    }

    public final DriverDetailsResponse getDriver() {
        return this.driver;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final OrderPayment getPayment() {
        return this.payment;
    }

    public final Long getPickupTime() {
        return this.pickupTime;
    }

    public final DeliveryReceiver getRecipient() {
        return this.recipient;
    }

    public final DeliveryRoute getRoute() {
        return this.route;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Vehicle getVehicle() {
        return this.vehicle;
    }

    /**
     * The output is labelled OrderState and shows the recipient as receiver, so log searches have
     * to use those names rather than the class and field names.
     */
    @Override
    public String toString() {
        return "OrderState(id='" + this.orderId + "', status='" + this.status + "', sender=" + this.sender + ", receiver=" + this.recipient + ", driver=" + this.driver + ", vehicle=" + this.vehicle + ", route=" + this.route + ", payment=" + this.payment + ", deliveryType=" + this.deliveryType + ", cancellation=" + this.cancellation + ", placedAt=" + this.placedAt + ", pickupTime=" + this.pickupTime + ")";
    }
}
