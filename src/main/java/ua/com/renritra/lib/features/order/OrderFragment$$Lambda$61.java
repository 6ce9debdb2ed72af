/*
 * Adapts an OrderFragment to RxJava's Action1 that shows a toast for each Integer item by calling
 * showToast.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$61 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$61(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // Because intValue unboxes the item, a null item throws NullPointerException here before
        // showToast runs.
        this.arg$1.showToast(((Integer) o).intValue());
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$61(fragment);
    }
}
