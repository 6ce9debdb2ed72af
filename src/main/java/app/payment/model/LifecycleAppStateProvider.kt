package app.payment.model

import domain.ForegroundTracker
import ua.com.renritra.core.AppLifecycleObserver

/**
 * AppStateProvider as the screens and cost presenters ask for it: the process lifecycle observer's
 * foreground state and its foreground/background callbacks.
 */
object LifecycleAppStateProvider : AppStateProvider {
    override fun isInForeground(): Boolean = AppLifecycleObserver.isInForeground

    override fun addListener(listener: AppStateProvider.Listener) {
        AppLifecycleObserver.addListener(object : ForegroundTracker.Listener {
            override fun onForeground() = listener.onForeground()

            override fun onBackground() = listener.onBackground()
        })
    }
}
