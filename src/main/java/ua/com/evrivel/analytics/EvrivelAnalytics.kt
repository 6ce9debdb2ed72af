/*
 * Queues user events in FileStorage and ships them to the tracking server, choosing how to send
 * from the process lifecycle. track refreshes or loads the session, converts the event and hands
 * it to EventSender. While the app is in the foreground, PeriodicSender sends every 20 seconds. On
 * ON_STOP the timer stops, one immediate send fires and a deferred WorkManager send is queued, to
 * run only on an unmetered network while charging. The constructor throws NameNotFoundException
 * when the package info for the app version cannot be loaded.
 */
package ua.com.evrivel.analytics

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import analytics.Session
import app.storage.AppIdStore
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import sessions.SessionStore
import ua.com.evrivel.analytics.api.ThreadedApi
import ua.com.evrivel.analytics.app.AppInfoProvider
import ua.com.evrivel.analytics.device.DeviceInfoProviderImpl
import ua.com.evrivel.analytics.location.LocationProviderImpl
import ua.com.evrivel.analytics.model.UserEvent
import ua.com.evrivel.analytics.storage.FileStorage
import ua.com.evrivel.analytics.usecases.SendEventsBundleToServerUseCase
import java.util.concurrent.TimeUnit

class EvrivelAnalytics @Throws(PackageManager.NameNotFoundException::class) constructor(
    private val context: Context,
    private val appId: String,
    private val deviceId: String,
    clientType: String,
    userId: String?,
    useStaging: Boolean,
) {

    /**
     * Holds the subscription of the send fired on ON_STOP; it is reassigned on every stop.
     */
    private var disposable: Disposable? = null

    /**
     * Volatile so a write from track or setSessionId is visible to eventFactory's session-id
     * lambda on whichever thread reads it.
     */
    @Volatile
    private var session: Session? = null

    var clientType: String = clientType
        set(clientType) {
            field = clientType
        }
    var userId: String? = userId
        set(userId) {
            field = userId
        }
    /**
     * urlProvider reads this on every call, so changing it affects later sends, but a background
     * request already queued keeps the URL copied into its input data.
     */
    var baseUrl: String = if (useStaging) {
        "https://as-staging.tracker.example/"
    } else {
        "https://as.tracker.example/"
    }

    private val urlProvider: () -> String = { baseUrl }

    private val locationProvider = LocationProviderImpl(context)
    private val sessionStore = SessionStore(context)
    private val deviceProfile = AppIdStore(context)
        .apply { saveAppId(appId) }
    private val eventRepository = FileStorage(context)
    private val sendEventsUseCase = SendEventsBundleToServerUseCase(ThreadedApi(deviceProfile, urlProvider), eventRepository)
    private val eventSender = EventSender(sendEventsUseCase, eventRepository)
    private val appInfo = object : AppInfoProvider {
        private val appLabel = context.applicationInfo
            .loadLabel(context.packageManager).toString()

        private val appVersion = context.packageManager
            .getPackageInfo(context.packageName, 0).versionName

        override fun getAppName(): String = appLabel

        override fun getAppVersion(): String = appVersion
    }

    /**
     * Each lambda is read at conversion time: a null userId becomes an empty string, and with no
     * session the id of Session.empty is used.
     */
    private val eventFactory = UserToInternalEventConverter(
        locationProvider, { System.currentTimeMillis() }, DeviceInfoProviderImpl(), appInfo, deviceProfile,
        { this.userId.orEmpty() }, { session?.id ?: Session.empty.id }, { deviceId }, { this.clientType }
    )

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // Returning to the foreground cancels pending background sends, so only the
                // periodic timer sends while the app is visible.
                WorkScheduler.cancelAll()
                PeriodicSender.start(sendEventsUseCase)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                PeriodicSender.stop()
                disposable = sendEventsUseCase.send()
                    .doFinally { disposable?.dispose() }
                    .subscribe()
                WorkScheduler.enqueue(urlProvider)
            }
        })
    }

    /**
     * The loaded session becomes current but is not saved here.
     */
    private fun createSession(): Session = sessionStore.load().also { session = it }

    private fun ensureSession(current: Session?) {
        // On the first track call session is null, so one is loaded; a live session is touched and
        // saved so its expiry moves forward.
        if (current == null || current.isExpired) {
            createSession()
        } else {
            current.touch()
            sessionStore.save(current)
        }
    }

    /** Starts a session under the given id (the app's own session id), saved as the current one. */
    fun setSessionId(sessionId: String) {
        session = Session(sessionId, System.currentTimeMillis()).also { sessionStore.save(it) }
    }

    fun track(userEvent: UserEvent) {
        ensureSession(session)
        eventSender.send(eventFactory.convert(userEvent))
    }

    // Sends pending events every 20 seconds while the app is in the foreground.
    private object PeriodicSender {

        private var timer: Disposable? = null

        fun start(sendEventsUseCase: SendEventsBundleToServerUseCase) {
            // Stopping first keeps a repeated ON_START from leaving two timers running.
            stop()
            // An initial delay of 0 sends at once, then every 20 s; flatMap does not wait, so
            // sends slower than 20 s can overlap.
            timer = Observable.interval(0, 20000, TimeUnit.MILLISECONDS)
                .flatMap { sendEventsUseCase.send().toObservable() }
                .subscribe()
        }

        fun stop() {
            timer?.dispose()
        }
    }

    private object WorkScheduler {

        fun cancelAll() {
            WorkManager.getInstance().cancelAllWorkByTag(BackgroundSendingWorker::class.java.name)
        }

        fun enqueue(urlProvider: () -> String) {
            // The first run waits 60 s; linear backoff spaces each retry by 60 s times the attempt
            // count, for example 60 s, then 120 s.
            val request = OneTimeWorkRequest.Builder(BackgroundSendingWorker::class.java)
                .setInputData(Data.Builder()
                    .putString("ARG_URL", urlProvider())
                    .build())
                .setInitialDelay(60000, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 60000, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.UNMETERED)
                    .setRequiresCharging(true)
                    .build())
                .addTag(BackgroundSendingWorker::class.java.name)
                .build()
            // Cancelling first keeps at most one pending background send; only work tagged for
            // this sender is cancelled.
            WorkManager.getInstance().cancelAllWorkByTag(BackgroundSendingWorker::class.java.name)
            WorkManager.getInstance().enqueue(request)
        }
    }
}
