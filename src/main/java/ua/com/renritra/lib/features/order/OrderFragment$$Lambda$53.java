/*
 * Stateless RxJava Func1 that turns each List item into an ArrayList through
 * CollectionsUtil.toArrayList; it does the same conversion as Lambda$46 but is a separate class.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;
import ua.com.renritra.lib.features.shared.utils.CollectionsUtil;

final class OrderFragment$$Lambda$53 implements Func1 {
    private static final OrderFragment$$Lambda$53 instance = new OrderFragment$$Lambda$53();

    private OrderFragment$$Lambda$53() {
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        return CollectionsUtil.toArrayList((List) o);
    }

    /**
     * Always hands back the one static instance.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }
}
