package app.flowscreen;

import app.order4.OrderSystem;
import app.ui.routepoints.RoutePointsPresenter;
import ua.com.renritra.flowcore.base.step.CreateOrderFlow;

/**
 * An order flow screen as its steps reach it.
 */
public interface FlowScreen {

    /** The flow's view is laid out: the screen builds its sheets. */
    void onViewInitialized();

    /** Checks the rider's open orders before the order is created. */
    void loadActiveOrders(boolean backFromAnotherScreen);

    CreateOrderFlow getOrderState();

    RoutePointsPresenter getNavigation();

    /** The rider changed the payment method. */
    void onPaymentChanged();

    void openOrderDetails(String orderUid, OrderSystem orderSystem);
}
