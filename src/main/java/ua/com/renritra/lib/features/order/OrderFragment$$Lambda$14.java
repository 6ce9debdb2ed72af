/*
 * Rx Action1 that pushes each emitted String into setUiComment of the OrderModel captured at
 * creation.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$14 implements Action1 {
    private final OrderModel arg$1;

    private OrderFragment$$Lambda$14(OrderModel orderModel) {
        this.arg$1 = orderModel;
    }

    public static Action1 lambdaFactory$(OrderModel orderModel) {
        return new OrderFragment$$Lambda$14(orderModel);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-String value fails with ClassCastException at the cast, before the model is
        // touched.
        this.arg$1.setUiComment((String) obj);
    }
}
