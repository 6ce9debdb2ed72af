/*
 * Sets up the app's third-party tools once at startup. Debug inspection and logging run only in
 * debug builds, translations load in every build, and RxJava gets a global error handler.
 */
package ua.com.renritra.util

import android.content.Context
import com.facebook.stetho.Stetho
import com.lokalise.sdk.Lokalise
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber
import ua.com.renritra.core.EvrivelApp
import ua.com.renritra.core.EvrivelEnvironments

private fun initDebugTools(context: Context) {
    Stetho.initializeWithDefaults(context)
    Timber.plant(Timber.DebugTree())
}

private fun initLokalise(context: Context) {
    Lokalise.init(context, "YOUR_LOKALISE_SDK_TOKEN", "YOUR_LOKALISE_PROJECT_ID")
    Lokalise.setPreRelease(true)
    // Requests fresh translations right after init, since it needs the configured project.
    Lokalise.updateTranslations()
}

fun initTools(evrivelApp: EvrivelApp) {
    if (EvrivelEnvironments.DEBUG) {
        initDebugTools(evrivelApp)
    }
    initLokalise(evrivelApp)
    // Registers a process-wide handler for RxJava errors that have no subscriber to receive them.
    RxJavaPlugins.setErrorHandler(RxErrorHandler())
}
