/*
 * Adapts an OrderFragment to RxJava's Action1 that opens the favourite addresses dialog for each
 * Integer item by calling showFavouriteAddressesDialog.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$45 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$45(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The boxed Integer is passed as it is, without being unboxed.
        this.arg$1.showFavouriteAddressesDialog((Integer) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$45(fragment);
    }
}
