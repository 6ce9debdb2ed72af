/*
 * Adapts an OrderFragment to RxJava's Action1 that hands each ServerError item to the fragment's
 * _lambda$null$37 method.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;
import ua.com.renritra.lib.network.model_json.ServerError;

final class OrderFragment$$Lambda$63 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$63(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // Only ServerError objects are accepted, and anything else fails the cast.
        this.arg$1._lambda$null$37((ServerError) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$63(fragment);
    }
}
