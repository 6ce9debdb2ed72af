/*
 * Rx Func1 that converts a CharSequence to a String; it keeps no state, so every lambdaFactory$
 * call returns the same instance.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class OrderFragment$$Lambda$16 implements Func1 {
    private static final OrderFragment$$Lambda$16 instance = new OrderFragment$$Lambda$16();

    private OrderFragment$$Lambda$16() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Null input throws NullPointerException instead of producing null.
        return ((CharSequence) obj).toString();
    }
}
