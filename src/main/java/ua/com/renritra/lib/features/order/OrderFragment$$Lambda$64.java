/*
 * Adapts an OrderFragment to RxJava's Action0, a callback with no argument that reruns the
 * fragment's bindModelCostToUI each time it fires.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class OrderFragment$$Lambda$64 implements Action0 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$64(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        // No emitted value is involved in this call.
        this.arg$1.bindModelCostToUI();
    }

    public static Action0 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$64(fragment);
    }
}
