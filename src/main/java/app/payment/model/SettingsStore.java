package app.payment.model;

import app.address.OrderTime;
import app.address.PaymentMethod2;
import app.address.UIAddress;

/**
 * Builds one order request, with pickup, dropoff, time and payment set one by one and read back
 * through getOrderRequest.
 */
public interface SettingsStore {
    /** The last route point gives way to the address; the points before it stay. */
    void replaceFinishPoint(UIAddress address);
    void setDropoffAddress(UIAddress address);
    void setOrderTime(OrderTime time);
    void setPaymentId(String paymentId);
    void setPaymentMethod(PaymentMethod2 method);
    void setPickupAddress(UIAddress address);
    PaymentMethod2 getPaymentMethod();
    Object getOrderRequest();
}
