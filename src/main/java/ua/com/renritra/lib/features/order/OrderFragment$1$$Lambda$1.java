/*
 * Binds an OrderFragment$1 object and a Pair into a Function. The function takes an Integer and
 * returns whatever _lambda$call$0 yields for that pair and integer.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import ua.com.evrivel.internal.Function;
import ua.com.renritra.lib.features.shared.misc.Pair;

final /* synthetic */ class OrderFragment$1$$Lambda$1 implements Function {
    private final OrderFragment$1 arg$1;
    /**
     * The Pair is fixed when the function is built, so every call reuses the same pair with a
     * different integer.
     */
    private final Pair arg$2;

    private OrderFragment$1$$Lambda$1(OrderFragment$1 anonymousClass1, Pair pair) {
        this.arg$1 = anonymousClass1;
        this.arg$2 = pair;
    }

    public static Function lambdaFactory$(OrderFragment$1 anonymousClass1, Pair pair) {
        return new OrderFragment$1$$Lambda$1(anonymousClass1, pair);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$call$0(this.arg$2, (Integer) obj);
    }
}
