/*
 * Rx Action0 that calls _lambda$fillFirstPointWithLocationAddress$2 on the captured OrderFragment
 * each time it runs.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class OrderFragment$$Lambda$3 implements Action0 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$3(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Action0 lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$3(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        // Action0 receives no value, so the fragment learns only that the action was invoked.
        this.arg$1._lambda$fillFirstPointWithLocationAddress$2();
    }
}
