/*
 * Drives fare updates for an order being composed: callers set cost parameters and may force an
 * update, then read fare distance, cost fares as Resource and the update time as Observables,
 * alongside a token string. Failures go to the one listener set through setUpdateErrorListener
 * rather than through the streams.
 */
package order4;

import app.payment.model.Clearable;

import app.ride.OrderCostFares;

import io.reactivex.rxjava3.core.Observable;

import resource.DataWrapper;

import resource.Resource;

import ua.com.renritra.domain.models.order.create.FareDistance;
import ua.com.renritra.domain.models.order.create.OrderCostParams;

public interface OrderUpdateApi extends Clearable {

    public interface UpdateErrorListener {

        void onError(Throwable th);
    }

    void setOrderCostParams(OrderCostParams orderCostParams);

    /**
     * The flag may be omitted through Defaults.forceUpdate, which passes false.
     */
    void forceUpdate(boolean z);

    Observable<FareDistance> getFareDistance();

    Observable<Resource<OrderCostFares>> getOrderUpdates();

    String getUpdateToken();

    Observable<DataWrapper<Long>> getUpdateTimestamp();

    void setUpdateErrorListener(UpdateErrorListener updateErrorListener);

    // Fills in default arguments for calls from Java.
    public static final class Defaults {
        /**
         * Bit 1 replaces the flag with false; a non-null trailing argument throws instead.
         */
        public static void forceUpdate(OrderUpdateApi orderUpdateApi, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forceUpdate");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            orderUpdateApi.forceUpdate(z);
        }
    }
}
