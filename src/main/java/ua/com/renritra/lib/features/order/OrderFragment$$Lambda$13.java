/*
 * Stateless rx Func1 mapping any CharSequence to its String form; because nothing is stored per
 * call, lambdaFactory$ returns one shared instance.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class OrderFragment$$Lambda$13 implements Func1 {
    private static final OrderFragment$$Lambda$13 instance = new OrderFragment$$Lambda$13();

    private OrderFragment$$Lambda$13() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A null input throws NullPointerException here rather than mapping to null.
        return ((CharSequence) obj).toString();
    }
}
