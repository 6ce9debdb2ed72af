package app.delivery.orderflow;

import app.address.UIAddress;
import app.delivery2.DeliveryUIOrderRequest;
import app.order.model.DeliveryActiveOrder;
import app.order4.OrderSystem;

/**
 * The navigation of the activity that hosts the delivery order flow.
 */
public interface OrderFlowListener {

    /** Opens the created (or the already existing, when isFare) order. */
    void openActiveOrder(DeliveryActiveOrder order, DeliveryUIOrderRequest orderRequest, boolean isFare);

    void openOrder(String orderUid, OrderSystem orderSystem);

    /** The server refused the order request (error 1102): the flow is left. */
    void handleError1102();

    void close();
    /** Opens the start point's selection, given the start point and the first finish point (or null). */
    void openStartPointSelection(UIAddress startAddress, UIAddress firstFinishAddress);
    /** Opens the finish point's selection, given the start point and the first finish point (or null). */
    void openFinishPointSelection(UIAddress startAddress, UIAddress firstFinishAddress);
    /** An address the rider picked from the suggestions. */
    void openAddress(String address);
    /** Adds a stop to the route. */
    void addStop();

    /** The activity that hands its order flow navigation to the flow. */
    interface Host {
        OrderFlowListener getOrderFlowListener();
    }
}
