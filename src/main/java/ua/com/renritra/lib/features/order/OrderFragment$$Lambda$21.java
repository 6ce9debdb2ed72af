/*
 * Rx Action1 that routes each emitted PaymentType to _lambda$bindModelToUI$11 of the fragment
 * captured by lambdaFactory$, one fragment per instance.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;

final class OrderFragment$$Lambda$21 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$21(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Action1 lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$21(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value that is not a PaymentType throws ClassCastException; null is passed on as it is.
        this.arg$1._lambda$bindModelToUI$11((PaymentType) obj);
    }
}
