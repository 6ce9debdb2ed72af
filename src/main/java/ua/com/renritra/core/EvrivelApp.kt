/*
 * Application entry point that owns the Kodein container, sets up localisation and warms up
 * services during onCreate. Startup runs in order: the app initializer, the localisation wrapper,
 * an eager UserDataManager lookup, then a background task that resolves two tagged preference
 * stores and resets the order flow. After that a throwaway WebView is created, and finally the
 * process lifecycle observer is registered. The creation timestamp serves as the version, so it
 * changes every time the process starts.
 */
package ua.com.renritra.core

import android.app.Application
import android.content.SharedPreferences
import android.webkit.WebView
import com.lokalise.sdk.LokaliseResources
import app.di.ServicesModule
import app.payment.model.ConfigProvider
import app.payment.model.UserDataManager
import app.payment.model.Versioned
import localization.LokalizeProvider
import app.promo.bridge.OrderFlowResetter
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.mapping.AppInitializer
import ua.com.renritra.domain.contract.AppLocaleProvider
import ua.com.renritra.util.LokalizeReinitWrapper
import java.util.concurrent.Executors

class EvrivelApp : Application(), KodeinAware, LokalizeProvider, Versioned, ConfigProvider {
    /**
     * The container is built when the Application object is constructed, before onCreate, so
     * anything it creates straight away cannot rely on onCreate having run.
     */
    override val kodein: Kodein = ServicesModule.createModule(this)

    private val createdAt = System.currentTimeMillis()
    /**
     * Reading lokaliseResources before onCreate has assigned this field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lokalizeWrapper: LokalizeReinitWrapper

    private fun bindKodeinTypes() {
        // The resolved instance is thrown away. The lookup only makes sure the container has
        // created it during startup.
        kodein.direct.instance<UserDataManager>()
    }

    private fun initPreferencesAsync() {
        val app = this
        // Runs on a new single-thread executor that shuts down once this task ends; the work finishes after
        // onCreate returns.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            app.registerPreferences(app)
        }
        executor.shutdown()
    }

    /**
     * Runs on the background executor, so the two preference lookups and the order-flow reset may
     * finish after the first activity has started.
     */
    private fun registerPreferences(app: EvrivelApp) {
        app.kodein.direct.instance<SharedPreferences>(tag = "EvrivelPreferences")
        app.kodein.direct.instance<SharedPreferences>(tag = "EvrivelPreferencesApp")
        app.startFeature()
    }

    private fun startFeature() {
        val orderFlowResetter = kodein.direct.instance<OrderFlowResetter>()
        orderFlowResetter.resetOrderFlow()
    }

    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(this)
        lokalizeWrapper =
            LokalizeReinitWrapper(
                localeProvider = kodein.direct.instance<AppLocaleProvider>(),
                context = this
            )
        bindKodeinTypes()

        initPreferencesAsync()

        // Creates and destroys a WebView once; any failure is ignored.
        kotlin
            .runCatching {
                WebView(this).destroy()
            }

        AppLifecycleObserver.registerProcessObserver()
    }

    override fun provideKodein(): Kodein = kodein

    override val lokaliseResources: LokaliseResources
        get() = lokalizeWrapper.lokalizeResources

    /**
     * Returns the wall-clock time in milliseconds at which this Application instance was
     * constructed.
     */
    override fun getVersion(): Long = createdAt
}
