package ua.com.renritra.delivery.presentation.mvvm.base;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import z9.a_2;

import app.ui.CrashlyticsLogger;

import ui.base2.RxViewModel;

/**
 * Base for delivery view models; it observes a lifecycle and acts on the stop event.
 */
@StabilityInferred(parameters = 0)
abstract public class DeliveryBaseViewModel extends RxViewModel implements LifecycleObserver {

    private final a_2 disposables = new a_2();

    @Override
    public CrashlyticsLogger getErrorReporter() {
        return CrashlyticsLogger.INSTANCE;
    }

    /**
     * Runs only if this object was added as an observer of a lifecycle; otherwise the stop event
     * never reaches it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStopped() {
        disposables.d();
    }
}
