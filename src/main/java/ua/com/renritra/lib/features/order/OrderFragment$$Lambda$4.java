/*
 * Adapts an OrderFragment to RxJava's Func1, mapping each RoutePoint item through the fragment's
 * fillFirstPointWithLocationAddress mapping step and returning that step's result.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;
import ua.com.renritra.lib.network.model_json.RoutePoint;

final class OrderFragment$$Lambda$4 implements Func1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$4(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // Items of any other type fail the cast with ClassCastException before the fragment is
        // reached.
        return this.arg$1._lambda$fillFirstPointWithLocationAddress$3((RoutePoint) o);
    }

    public static Func1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$4(fragment);
    }
}
