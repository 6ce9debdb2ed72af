/*
 * Adapts an OrderFragment to RxJava's Action1 that pairs each ArrayList item with an Integer
 * captured at creation and passes both to the fragment's showFavouriteAddressesDialog consumer
 * step.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.ArrayList;

import rx.functions.Action1;

final class OrderFragment$$Lambda$47 implements Action1 {
    private final OrderFragment arg$1;
    /**
     * The value is fixed for each instance, so every item this action handles is paired with the
     * same Integer.
     */
    private final Integer arg$2;

    private OrderFragment$$Lambda$47(OrderFragment fragment, Integer integer) {
        this.arg$1 = fragment;
        this.arg$2 = integer;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        this.arg$1._lambda$showFavouriteAddressesDialog$34(this.arg$2, (ArrayList) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment, Integer integer) {
        return new OrderFragment$$Lambda$47(fragment, integer);
    }
}
