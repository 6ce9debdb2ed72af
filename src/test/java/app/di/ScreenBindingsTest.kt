package app.di

import android.app.Activity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsSink
import app.error2.ErrorReporter
import app.holiday.HolidayCarClassStats
import app.payment.model.ActionHandler
import app.ui.ResourcesProvider
import app.ui.popup.NotificationHub
import navigation.ScreenLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DKodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.generic.on
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.renritra.core.EvrivelApp
import ua.com.renritra.data.remote.CredentialsProvider
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.analytics.amplitude.FirstLaunchEventUseCase
import ua.com.renritra.screen.auth.AuthViewModel
import ua.com.renritra.screen.flow.MainActivityViewModel
import ua.com.renritra.service.notification.InfobipPushActionsWrapper
import ua.com.renritra.util.analytics.ProxyAnalyticsProvider
import ua.com.renritra.util.deeplinking.DeepLinkingManager
import ua.com.renritra.view.notification.notifications.Notificator
import ua.evrivel.base.BaseExceptionHandler

/**
 * The graph that EvrivelApp builds (the manifest's Application) binds what the start, sign-in and
 * main screens ask for by instance(), asked as a screen asks: with an Activity as the context.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenBindingsTest {

    @Test
    fun startSignInAndMainScreensResolve() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(EvrivelApp::class.java, app.javaClass)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val graph = (app as KodeinAware).kodein.on(context = activity).direct
        val asks: List<Pair<String, DKodein.() -> Any?>> = listOf(
            // StartActivity
            "DataSource.AuthSection" to { instance<DataSource.AuthSection>() },
            "FirstLaunchEventUseCase" to { instance<FirstLaunchEventUseCase>() },
            // ua.evrivel.base.BaseActivity (AuthActivity's and MainActivity's base)
            "BaseExceptionHandler" to { instance<BaseExceptionHandler>() },
            "ErrorReporter" to { instance<ErrorReporter>() },
            "CredentialsProvider" to { instance<CredentialsProvider>() },
            "AnalyticsSink" to { instance<AnalyticsSink>() },
            "NotificationHub" to { instance<NotificationHub>() },
            "ActionHandler" to { instance<ActionHandler>() },
            "ScreenLauncher" to { instance<ScreenLauncher>() },
            "ResourcesProvider" to { instance<ResourcesProvider>() },
            // screen.base.BaseActivity (the screens the main screen opens)
            "ProxyAnalyticsProvider" to { instance<ProxyAnalyticsProvider>() },
            "Notificator" to { instance<Notificator>() },
            // ViewModelActivity's factory and the two screens' view models
            "AuthViewModel" to { instance<ViewModelProvider.Factory>().create(AuthViewModel::class.java) },
            "MainActivityViewModel" to { instance<ViewModelProvider.Factory>().create(MainActivityViewModel::class.java) },
            // MainActivity
            "DeepLinkingManager" to { instance<DeepLinkingManager>() },
            "HolidayCarClassStats" to { instance<HolidayCarClassStats>() },
            "InfobipPushActionsWrapper" to { instance<InfobipPushActionsWrapper>() },
            "LocalBroadcastManager" to { instance<LocalBroadcastManager>() },
        )
        val failures = asks.mapNotNull { (name, ask) ->
            runCatching { graph.ask() }.exceptionOrNull()?.let { "$name: ${it.javaClass.simpleName}: ${it.message?.lineSequence()?.take(6)?.joinToString(" | ")}" }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
