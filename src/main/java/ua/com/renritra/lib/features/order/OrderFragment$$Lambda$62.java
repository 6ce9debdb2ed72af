/*
 * Adapts an OrderFragment to RxJava's Action1 that sends errors from another dialog-result stream
 * to the fragment's onDialogResult error handler.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$62 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$62(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // This handler is separate from the one Lambda$60 calls.
        this.arg$1._lambda$onDialogResult$47((Throwable) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$62(fragment);
    }
}
