/*
 * Base view model for delivery screens. It reports errors through the Crashlytics logger singleton
 * and clears its own disposables when an observed lifecycle reaches ON_STOP.
 */
package ua.com.renritra.delivery.presentation.mvvm.base;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.ui.CrashlyticsLogger;

import ui.base2.RxViewModel;

@StabilityInferred(parameters = 0)
abstract public class DeliveryBaseViewModel extends RxViewModel implements LifecycleObserver {

    /**
     * Cleared rather than disposed on stop, so new subscriptions can still be added to it
     * afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public CrashlyticsLogger getErrorReporter() {
        return CrashlyticsLogger.INSTANCE;
    }

    /**
     * Runs only if an owner registers this view model as a lifecycle observer. It is final, so
     * subclasses cannot skip the clear.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStopped() {
        disposables.clear();
    }
}
