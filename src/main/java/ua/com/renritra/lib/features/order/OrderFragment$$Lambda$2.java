/*
 * Rx Action1 that passes each emitted LocationSettingsResult from the Google Play services
 * location API to _lambda$fillFirstPointWithLocationAddress$1 of the captured OrderFragment.
 */
package ua.com.renritra.lib.features.order;

import com.google.android.gms.location.LocationSettingsResult;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class OrderFragment$$Lambda$2 implements Action1 {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$2(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Action1 lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$2(orderFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value of any other type throws ClassCastException here; null reaches the fragment
        // unchanged.
        this.arg$1._lambda$fillFirstPointWithLocationAddress$1((LocationSettingsResult) obj);
    }
}
