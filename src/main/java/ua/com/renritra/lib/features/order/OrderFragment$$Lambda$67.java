/*
 * Stateless RxJava Func1 that maps each CarType item through RxPretty.notNull, with one static
 * instance shared by every caller.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.network.model_json.CarType;

final class OrderFragment$$Lambda$67 implements Func1 {
    private static final OrderFragment$$Lambda$67 instance = new OrderFragment$$Lambda$67();

    private OrderFragment$$Lambda$67() {
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // A null CarType passes the cast and is judged by RxPretty.notNull.
        return RxPretty.notNull((CarType) o);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
