/*
 * Provides one shared, stateless Function that maps a RouteAdapter to the result of its getData
 * call. The input must be a RouteAdapter, or the cast fails.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import ua.com.evrivel.internal.Function;

final /* synthetic */ class OrderFragment$$Lambda$7 implements Function {
    private static final OrderFragment$$Lambda$7 instance = new OrderFragment$$Lambda$7();

    private OrderFragment$$Lambda$7() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ((RouteAdapter) obj).getData();
    }
}
