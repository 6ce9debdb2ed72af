/*
 * Adapts an OrderFragment to RxJava's Action1 that passes errors from one dialog-result stream to
 * the fragment's onDialogResult error handler.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$60 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$60(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // This handler is separate from the one Lambda$62 calls.
        this.arg$1._lambda$onDialogResult$46((Throwable) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$60(fragment);
    }
}
