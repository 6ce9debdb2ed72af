/*
 * Adapts an OrderFragment to RxJava's Func1, mapping each vl item through the fragment's
 * _lambda$null$13 method and returning its result downstream.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;
import ua.com.evrivel.internal.vl;

final class OrderFragment$$Lambda$65 implements Func1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$65(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // Items that are not vl fail the cast.
        return this.arg$1._lambda$null$13((vl) o);
    }

    public static Func1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$65(fragment);
    }
}
