/*
 * Rx Action1 that stores each emitted String in the captured CredentialsStorage through
 * setTempOrderPhone, so subscribing it mirrors a string stream into that storage.
 */
package ua.com.renritra.lib.features.order;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;
import ua.com.renritra.lib.data.CredentialsStorage;

final class OrderFragment$$Lambda$11 implements Action1 {
    private final CredentialsStorage arg$1;

    private OrderFragment$$Lambda$11(CredentialsStorage credentialsStorage) {
        this.arg$1 = credentialsStorage;
    }

    public static Action1 lambdaFactory$(CredentialsStorage credentialsStorage) {
        return new OrderFragment$$Lambda$11(credentialsStorage);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException for any non-String value; null reaches the setter as
        // it is.
        this.arg$1.setTempOrderPhone((String) obj);
    }
}
