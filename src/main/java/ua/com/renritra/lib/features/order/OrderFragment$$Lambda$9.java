/*
 * Wraps an OrderModel as a Consumer. Each RealmList it receives is passed to
 * setUiRoutePointsFromAdapter, so incoming route-point lists update the model's UI route points.
 */
package ua.com.renritra.lib.features.order;

import io.realm.RealmList;

import java.lang.invoke.LambdaForm$Hidden;

import ua.com.evrivel.internal.Consumer;

final /* synthetic */ class OrderFragment$$Lambda$9 implements Consumer {
    /**
     * The model is fixed at creation, and each lambdaFactory$ call makes a new wrapper.
     */
    private final OrderModel arg$1;

    private OrderFragment$$Lambda$9(OrderModel orderModel) {
        this.arg$1 = orderModel;
    }

    public static Consumer lambdaFactory$(OrderModel orderModel) {
        return new OrderFragment$$Lambda$9(orderModel);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1.setUiRoutePointsFromAdapter((RealmList) obj);
    }
}
