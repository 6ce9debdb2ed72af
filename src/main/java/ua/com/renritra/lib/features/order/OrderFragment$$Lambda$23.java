/*
 * Rx Action1 that forwards each emitted List to _lambda$bindModelToUI$15 of the captured
 * OrderFragment.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class OrderFragment$$Lambda$23 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$23(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Action1 lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$23(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The raw cast checks only that the value is a List; element types are not checked here,
        // and a wrong element type surfaces later, where elements are read.
        this.arg$1._lambda$bindModelToUI$15((List) obj);
    }
}
