package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

import ua.com.renritra.base.data.remote.rest.response.order.DriverDetailsResponse;

/**
 * Deserialized order; every field stays null (or zero) when its key is absent from the payload.
 */
@StabilityInferred(parameters = 0)
public final class Order {
    @e5.c_2("id")
    private String id;

    @e5.c_2("status")
    private String status;

    @e5.c_2("sender")
    private Sender sender;

    @e5.c_2("receiver")
    private Receiver receiver;

    @e5.c_2("creator")
    private Customer creator;

    /**
     * Driver reuses the shared DriverDetailsResponse type from the base remote package rather than
     * a delivery-specific class.
     */
    @e5.c_2("driver")
    private DriverDetailsResponse driver;

    @e5.c_2("vehicle")
    private Vehicle vehicle;

    @e5.c_2("route")
    private Route route;

    @e5.c_2("payment")
    private OrderPayment payment;

    @e5.c_2("comment")
    private String comment;

    /**
     * Null unless the payload carries a cancellation, so readers must check before use.
     */
    @e5.c_2("cancellation")
    private Cancellation cancellation;

    @e5.c_2("times")
    private OrderTimes times;

    public Order() {
    }

    public final Cancellation getCancellation() {
        return this.cancellation;
    }

    public final String getComment() {
        return this.comment;
    }

    public final Customer getCreator() {
        return this.creator;
    }

    public final DriverDetailsResponse getDriver() {
        return this.driver;
    }

    public final String getId() {
        return this.id;
    }

    public final OrderPayment getPayment() {
        return this.payment;
    }

    public final Receiver getReceiver() {
        return this.receiver;
    }

    public final Route getRoute() {
        return this.route;
    }

    /**
     * Status is a raw string; no set of allowed values is enforced here.
     */
    public final String getStatus() {
        return this.status;
    }

    public final OrderTimes getTimes() {
        return this.times;
    }

    public final Vehicle getVehicle() {
        return this.vehicle;
    }
}
