/*
 * Adapts an OrderFragment to RxJava's Action1 so that errors from phone verification requests
 * reach the fragment's requestPhoneVerification error handler.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$52 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$52(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // Each error is delivered as a Throwable.
        this.arg$1._lambda$requestPhoneVerification$40((Throwable) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$52(fragment);
    }
}
