/*
 * Adapts an OrderFragment to RxJava's Action1, forwarding each AddCard item emitted after a dialog
 * result to the fragment's onDialogResult consumer step.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;
import ua.com.renritra.lib.network.model_json.AddCard;

final class OrderFragment$$Lambda$59 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$59(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The AddCard object is handed over just as it was emitted.
        this.arg$1._lambda$onDialogResult$45((AddCard) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$59(fragment);
    }
}
