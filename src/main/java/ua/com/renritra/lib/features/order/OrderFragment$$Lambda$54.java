/*
 * Adapts an OrderFragment to RxJava's Action1 that passes each ArrayList item to the fragment's
 * paymentType consumer step.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.ArrayList;

import rx.functions.Action1;

final class OrderFragment$$Lambda$54 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$54(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // A plain List that is not an ArrayList would fail this cast.
        this.arg$1._lambda$paymentType$41((ArrayList) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$54(fragment);
    }
}
