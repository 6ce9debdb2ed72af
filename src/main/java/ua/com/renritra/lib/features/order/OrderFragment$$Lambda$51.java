/*
 * Adapts an OrderFragment to RxJava's Action1, passing each
 * PhoneConfirmationStatus.ConfirmationStatus item to the fragment's requestPhoneVerification
 * consumer step.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;
import ua.com.renritra.lib.network.model_json.PhoneConfirmationStatus;

final class OrderFragment$$Lambda$51 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$51(OrderFragment fragment) {
        this.arg$1 = fragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The stream must emit the nested ConfirmationStatus type rather than the outer
        // PhoneConfirmationStatus, because an outer object would fail this cast.
        this.arg$1._lambda$requestPhoneVerification$39((PhoneConfirmationStatus.ConfirmationStatus) o);
    }

    public static Action1 lambdaFactory$(OrderFragment fragment) {
        return new OrderFragment$$Lambda$51(fragment);
    }
}
