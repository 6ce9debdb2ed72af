/*
 * Rx Action1 tied to one OrderFragment that forwards each value, cast to Throwable, to
 * _lambda$bindModelToUI$22.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$31 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$31(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Action1 lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$31(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Other types fail with ClassCastException at the cast; null passes.
        this.arg$1._lambda$bindModelToUI$22((Throwable) obj);
    }
}
