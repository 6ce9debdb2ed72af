/*
 * Rx Action0 bound to one OrderFragment; each run calls that fragment's
 * _lambda$bindModelCostToUI$26.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class OrderFragment$$Lambda$35 implements Action0 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$35(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Action0 lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$35(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        // Because Action0 carries no value, there is no cast here and no input that could fail it.
        this.arg$1._lambda$bindModelCostToUI$26();
    }
}
