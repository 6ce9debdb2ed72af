/*
 * Adapts an OrderFragment to RxJava's Action1 that takes each RoutePoint from the
 * fillFirstPointWithLocationAddress chain and hands it to the fragment's consumer step.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;
import ua.com.renritra.lib.network.model_json.RoutePoint;

final class OrderFragment$$Lambda$5 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$5(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The emitted RoutePoint object itself is passed on, not a copy.
        this.arg$1._lambda$fillFirstPointWithLocationAddress$4((RoutePoint) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$5(fragment);
    }
}
