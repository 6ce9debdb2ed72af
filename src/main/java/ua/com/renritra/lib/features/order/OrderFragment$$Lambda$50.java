/*
 * Adapts an OrderFragment to RxJava's Action1 that routes errors raised while creating an order to
 * the fragment's createOrder error handler.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$50 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$50(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // Only Throwable items are accepted here.
        this.arg$1._lambda$createOrder$38((Throwable) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$50(fragment);
    }
}
