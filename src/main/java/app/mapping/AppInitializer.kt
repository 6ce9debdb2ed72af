/*
 * Runs app start-up in a fixed order. The global RxJava error handler is installed before anything
 * else runs. Then come network monitoring, translations and analytics. The handler unwraps
 * undeliverable errors and drops I/O and interruption errors. It passes NullPointerException,
 * IllegalArgumentException and IllegalStateException to the thread's uncaught-exception handler
 * and only logs the rest.
 */
package app.mapping

import android.content.Context
import app.analytics2.EventTracker
import app.ui.CrashlyticsLogger
import com.lokalise.sdk.Lokalise
import io.reactivex.exceptions.UndeliverableException
import app.mapping.NetworkMonitor
import io.reactivex.plugins.RxJavaPlugins
import ua.com.renritra.core.EvrivelApp
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.Executors

object AppInitializer {
    fun initialize(evrivelApp: EvrivelApp) {
        setupErrorHandler()
        initServices(evrivelApp)
        initLokalise(evrivelApp)
        initAnalytics(evrivelApp)
    }

    private fun initLokalise(context: Context) {
        with(Lokalise) {
            init(context, "YOUR_LOKALISE_SDK_TOKEN", "YOUR_LOKALISE_PROJECT_ID")
            setPreRelease(true)
        }
        // Translations are updated on a separate single-thread executor, so updateTranslations
        // runs off the thread that called initialize.
        Executors.newSingleThreadExecutor().execute { updateTranslations() }
    }

    private fun updateTranslations() = Lokalise.updateTranslations()

    private fun initServices(context: Context) {
        NetworkMonitor.init(context)
    }

    private fun setupErrorHandler() {
        RxJavaPlugins.setErrorHandler { handleUncaught(it) }
    }

    private fun handleUncaught(throwable: Throwable) {
        var e = throwable
        // RxJava wraps errors that no subscriber could receive in UndeliverableException. The
        // wrapped cause is what gets classified below.
        if (e is UndeliverableException) e = e.cause!!
        if (e !is IOException && e !is SocketException && e !is InterruptedException)
            // These three exception types are handed to the current thread's uncaught-exception
            // handler, as an uncaught crash would be. Any other error is only logged.
            when (e) {
                is NullPointerException, is IllegalArgumentException, is IllegalStateException ->
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                else -> CrashlyticsLogger.logError(e)
            }
    }

    private fun initAnalytics(context: Context) {
        val eventTracker = EventTracker()
        eventTracker.init(context, "YOUR_ANALYTICS_KEY")
    }
}
