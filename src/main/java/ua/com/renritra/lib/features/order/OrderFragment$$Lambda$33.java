/*
 * Rx Action1 bound to one OrderFragment; each value is cast to Throwable and handed to
 * _lambda$bindModelToUI$24.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$33 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$33(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Action1 lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$33(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Non-Throwable values throw ClassCastException; null passes the cast.
        this.arg$1._lambda$bindModelToUI$24((Throwable) obj);
    }
}
