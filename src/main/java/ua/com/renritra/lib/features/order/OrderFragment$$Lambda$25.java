/*
 * Rx Action1 that delivers each emitted CarType to _lambda$bindModelToUI$17 on the OrderFragment
 * supplied to lambdaFactory$.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;
import ua.com.renritra.lib.network.model_json.CarType;

final class OrderFragment$$Lambda$25 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$25(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Action1 lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$25(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Anything that is not a CarType throws ClassCastException; null is forwarded unchanged.
        this.arg$1._lambda$bindModelToUI$17((CarType) obj);
    }
}
