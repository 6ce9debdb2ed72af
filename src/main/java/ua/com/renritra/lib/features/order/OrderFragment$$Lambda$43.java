/*
 * Adapts an OrderFragment to RxJava's Action1, passing cost-binding failures to a
 * bindModelCostToUI error handler that is separate from the one Lambda$40 calls.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$43 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$43(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The error is cast to Throwable before it is delivered.
        this.arg$1._lambda$bindModelCostToUI$32((Throwable) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$43(fragment);
    }
}
