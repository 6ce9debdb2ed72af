package app.delivery.orderflow;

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

    /** The activity that hands its order flow navigation to the flow. */
    interface Host {
        OrderFlowListener getOrderFlowListener();
    }
}
