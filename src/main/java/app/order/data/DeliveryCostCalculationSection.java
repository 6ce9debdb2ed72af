/*
 * Declares a fare-calculation section that judges a UI order request, streams cost results as
 * Resource-wrapped CostFare and distance updates as FareDistance2, and reports failures through a
 * settable Callback.
 */
package app.order.data;

import app.delivery.CostFare;
import app.delivery.DeliveryOrderCostParams;
import app.delivery.FareDistance2;
import app.delivery2.DeliveryUIOrderRequest;
import app.payment.model.Clearable;
import io.reactivex.rxjava3.core.Observable;
import resource.Resource;

public interface DeliveryCostCalculationSection extends Clearable {

    public interface Callback {
        void onError(Throwable th);
    }

    /**
     * Gives a boolean answer on the given request at once, unlike the stream methods below.
     */
    boolean accept(DeliveryUIOrderRequest deliveryUIOrderRequest);

    Observable<Resource<CostFare>> getOrderEvents();

    DeliveryOrderCostParams getOrderStatus();

    Observable<FareDistance2> getOrderUpdates();

    void refresh();

    void setCallback(Callback callback);

    /**
     * Pairs with getOrderStatus, which returns the same DeliveryOrderCostParams type.
     */
    void setOrderState(DeliveryOrderCostParams costParams2);
}
