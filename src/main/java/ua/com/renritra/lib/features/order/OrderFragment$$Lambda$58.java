/*
 * Adapts an OrderFragment to RxJava's Action1 that delivers errors from the contacts flow to the
 * fragment's contacts error handler.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$58 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$58(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // Items that are not Throwables fail the cast.
        this.arg$1._lambda$contacts$44((Throwable) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$58(fragment);
    }
}
