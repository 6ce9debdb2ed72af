/*
 * Rx Action1 bound to one OrderFragment; every value is cast to Throwable and handed to
 * _lambda$bindModelToUI$18.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$26 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$26(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Action1 lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$26(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Values of other types throw ClassCastException; null passes.
        this.arg$1._lambda$bindModelToUI$18((Throwable) obj);
    }
}
