/*
 * Adapts an OrderFragment to RxJava's Func1, transforming each Cost item with the fragment's
 * bindModelCostToUI mapping step and returning its result downstream.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;
import ua.com.renritra.lib.network.model_json.Cost;

final class OrderFragment$$Lambda$41 implements Func1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$41(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // The object returned here becomes the next value passed along the chain.
        return this.arg$1._lambda$bindModelCostToUI$30((Cost) o);
    }

    public static Func1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$41(fragment);
    }
}
