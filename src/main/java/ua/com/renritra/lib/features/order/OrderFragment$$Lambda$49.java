/*
 * Adapts an OrderFragment to RxJava's Action1, handing each String item emitted during order
 * creation to the fragment's createOrder consumer step.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$49 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$49(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // Items that are not Strings fail the cast.
        this.arg$1._lambda$createOrder$36((String) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$49(fragment);
    }
}
