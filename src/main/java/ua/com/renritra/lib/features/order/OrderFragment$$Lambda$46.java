/*
 * Stateless RxJava Func1 that converts each List item into an ArrayList through
 * CollectionsUtil.toArrayList.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;
import ua.com.renritra.lib.features.shared.utils.CollectionsUtil;

final class OrderFragment$$Lambda$46 implements Func1 {
    /**
     * This lambda captures nothing, so one shared instance serves every caller, and the factory
     * always returns that instance.
     */
    private static final OrderFragment$$Lambda$46 instance = new OrderFragment$$Lambda$46();

    private OrderFragment$$Lambda$46() {
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        return CollectionsUtil.toArrayList((List) o);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
