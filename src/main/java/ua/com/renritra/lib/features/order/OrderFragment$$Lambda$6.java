/*
 * Adapts an OrderFragment to RxJava's Action1 so that errors from filling the first route point
 * with the location address reach the fragment's error handler.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$6 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$6(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The error is only cast to Throwable here.
        this.arg$1._lambda$fillFirstPointWithLocationAddress$5((Throwable) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$6(fragment);
    }
}
