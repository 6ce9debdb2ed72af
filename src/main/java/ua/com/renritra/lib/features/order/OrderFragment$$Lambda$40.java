/*
 * Adapts an OrderFragment to RxJava's Action1 so that errors from the cost-binding chain reach the
 * fragment's bindModelCostToUI error handler.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$40 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$40(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The item must be a Throwable, and a null item passes the cast unchanged.
        this.arg$1._lambda$bindModelCostToUI$29((Throwable) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$40(fragment);
    }
}
