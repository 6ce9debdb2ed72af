package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import ua.com.evrivel.internal.aef;

/**
 * Second dialog-result error callback, separate from Lambda$60. Only Throwable arguments are
 * accepted.
 */
final class OrderFragment$$Lambda$62 implements aef {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$62(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        this.arg$1._lambda$onDialogResult$47((Throwable) o);
    }

    public static aef lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$62(fragment);
    }
}
