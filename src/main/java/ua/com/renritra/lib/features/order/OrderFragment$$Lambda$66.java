/*
 * Adapts a CbTabLayout, not the fragment, to RxJava's Func1, mapping each vl item through the
 * layout's handleSelection and returning its result.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;
import ua.com.evrivel.internal.vl;
import ua.com.renritra.lib.features.shared.views.CbTabLayout;

final class OrderFragment$$Lambda$66 implements Func1 {
    /**
     * This is the layout captured at creation, so every call goes to the same instance.
     */
    private final CbTabLayout arg$1;

    private OrderFragment$$Lambda$66(CbTabLayout layout) {
        this.arg$1 = layout;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        return this.arg$1.handleSelection((vl) o);
    }

    public static Func1 lambdaFactory$(CbTabLayout layout) {
        return new OrderFragment$$Lambda$66(layout);
    }
}
