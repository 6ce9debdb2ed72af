/*
 * Reports the current SignalQuality as a single-value RxJava Single.
 */
package app.payment.model;

import io.reactivex.rxjava3.core.Single;

public interface SignalQualityProvider {
    Single<SignalQuality> getSignalQuality();
}
