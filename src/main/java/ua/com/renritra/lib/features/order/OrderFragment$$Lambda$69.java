/*
 * Adapts an OrderFragment into a Consumer. Each value it receives is cast to Throwable and passed
 * to that fragment's _lambda$null$14 method.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import ua.com.evrivel.internal.Consumer;

final /* synthetic */ class OrderFragment$$Lambda$69 implements Consumer {
    /**
     * The fragment captured at construction. Every call goes to it.
     */
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$69(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Consumer lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$69(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$null$14((Throwable) obj);
    }
}
