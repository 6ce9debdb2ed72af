/*
 * Rx Action1 bound to one OrderFragment that hands each emitted value, cast to Throwable, to
 * _lambda$bindUIToModel$6.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$10 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$10(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Action1 lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$10(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Throwable value fails here with ClassCastException; a null value passes the cast
        // unchanged.
        this.arg$1._lambda$bindUIToModel$6((Throwable) obj);
    }
}
