/*
 * Adapts an OrderFragment to RxJava's Action1, forwarding each Integer item to the fragment's
 * initRouteUi handler.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$44 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$44(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // A null Integer passes the cast and reaches the fragment unchanged.
        this.arg$1._lambda$initRouteUi$33((Integer) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$44(fragment);
    }
}
