/*
 * Adapts an OrderFragment to RxJava's Action1, handing each RecommendedCost item to the fragment's
 * bindModelCostToUI consumer step.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;
import ua.com.renritra.lib.network.model_json.RecommendedCost;

final class OrderFragment$$Lambda$42 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$42(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // Nothing is returned, so the fragment method carries out the whole effect for each item
        // it receives.
        this.arg$1._lambda$bindModelCostToUI$31((RecommendedCost) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$42(fragment);
    }
}
