/*
 * Adapts an OrderFragment to RxJava's Action1 so that failures while preparing the favourite
 * addresses dialog reach the fragment's matching error handler.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$48 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$48(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // Each error is cast to Throwable before it is delivered.
        this.arg$1._lambda$showFavouriteAddressesDialog$35((Throwable) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$48(fragment);
    }
}
