package app.delivery.orderflow;

import app.address.OrderOptions;
import app.order.create.CreateOrderPresenter;

/**
 * The order that the delivery flow puts together, as its parts read it.
 */
public interface OrderDataProvider {

    CreateOrderPresenter getOrderData();

    OrderOptions getCarType();

    /** Whether the flow is showing an order being put together. */
    boolean hasActiveFlow();

    /** Whether the order's price is a fixed fare the rider may change the payment of. */
    boolean isFareMode();

    boolean shouldShowBottomSheet();
}
