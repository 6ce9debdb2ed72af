/*
 * Stateless RxJava Func1 that maps each Boolean item through RxPretty.isTrue, so one shared
 * instance is reused.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;
import ua.com.renritra.lib.features.shared.utils.RxPretty;

final class OrderFragment$$Lambda$56 implements Func1 {
    private static final OrderFragment$$Lambda$56 instance = new OrderFragment$$Lambda$56();

    private OrderFragment$$Lambda$56() {
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // A null Boolean passes the cast and is left for RxPretty.isTrue to handle.
        return RxPretty.isTrue((Boolean) o);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
