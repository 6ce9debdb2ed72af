/*
 * Adapts an OrderFragment to RxJava's Action1, handing each Boolean item from the contacts flow to
 * the fragment's contacts consumer step.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$57 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$57(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The boxed Boolean is passed on without being unboxed.
        this.arg$1._lambda$contacts$43((Boolean) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$57(fragment);
    }
}
