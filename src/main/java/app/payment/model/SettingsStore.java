package app.payment.model;

import app.address.OrderTime;
import app.address.PaymentMethod2;
import app.address.UIAddress;
import app.order.ui.UIOrderRequest;

/**
 * Builds one order request, with pickup, dropoff, time and payment set one by one and read back
 * through getOrderRequest.
 */
public interface SettingsStore {
    void setDropoffAddress(UIAddress address);
    void setOrderTime(OrderTime time);
    void setPaymentId(String paymentId);
    void setPaymentMethod(PaymentMethod2 method);
    void setPickupAddress(UIAddress address);
    PaymentMethod2 getPaymentMethod();
    UIOrderRequest getOrderRequest();
}
