/*
 * Gson-mapped record of one delivery order that groups its parties, driver, vehicle, route,
 * payment, comment, cancellation and timestamps; OrderList wraps a list of these. Gson fills each
 * field by reflection from the JSON key named in its annotation. Fields are exposed only through
 * getters, so code outside this class can't change an instance after parsing. A key missing from
 * the JSON leaves its object field null, so every object getter here can return null.
 */
package app.delivery4;

import androidx.compose.runtime.internal.StabilityInferred;

import ua.com.renritra.domain.models.order.gateway.DriverDetailsResponse;

@StabilityInferred(parameters = 0)
public final class Order {
    @com.google.gson.annotations.SerializedName("id")
    private String id;

    /**
     * Status stays a raw string; no mapping to fixed values is made in this class.
     */
    @com.google.gson.annotations.SerializedName("status")
    private String status;

    @com.google.gson.annotations.SerializedName("sender")
    private Sender sender;

    @com.google.gson.annotations.SerializedName("receiver")
    private Receiver receiver;

    /**
     * The creator is a Customer, a separate type from the Sender and Receiver contacts.
     */
    @com.google.gson.annotations.SerializedName("creator")
    private Customer creator;

    /**
     * Driver reuses the shared DriverDetailsResponse type of the order gateway models rather than
     * a delivery-specific class.
     */
    @com.google.gson.annotations.SerializedName("driver")
    private DriverDetailsResponse driver;

    @com.google.gson.annotations.SerializedName("vehicle")
    private Vehicle vehicle;

    @com.google.gson.annotations.SerializedName("route")
    private Route route;

    @com.google.gson.annotations.SerializedName("payment")
    private OrderPayment payment;

    @com.google.gson.annotations.SerializedName("comment")
    private String comment;

    @com.google.gson.annotations.SerializedName("cancellation")
    private Cancellation cancellation;

    @com.google.gson.annotations.SerializedName("times")
    private OrderTimes times;

    /**
     * Gson uses this no-arg constructor to create the instance before it sets the fields.
     */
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
