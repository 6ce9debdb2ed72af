/*
 * Adapts an OrderFragment to RxJava's Action1 so that errors from the payment type stream reach
 * the fragment's paymentType error handler.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$55 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$55(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The error is only cast here, with no filtering.
        this.arg$1._lambda$paymentType$42((Throwable) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$55(fragment);
    }
}
