/*
 * Adapts an OrderModel captured at creation to RxJava's Action1, passing each CarType item to the
 * model's updateUiCarType.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;
import ua.com.renritra.lib.network.model_json.CarType;

final class OrderFragment$$Lambda$68 implements Action1 {
    private final OrderModel arg$1;

    private OrderFragment$$Lambda$68(OrderModel storage) {
        this.arg$1 = storage;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // No null check is made here, so the CarType reaches updateUiCarType exactly as it was
        // emitted.
        this.arg$1.updateUiCarType((CarType) o);
    }

    public static Action1 lambdaFactory$(OrderModel storage) {
        return new OrderFragment$$Lambda$68(storage);
    }
}
