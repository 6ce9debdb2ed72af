/*
 * Base screen for the app's activities. On creation it localizes the context and restarts the app
 * if super.onCreate throws or the saved state carries another app version; otherwise it overlays a
 * full-screen notification view, tracks the screen name and creates the broadcast receivers and
 * loading dialog controller. Lifecycle callbacks pair the side effects: receivers subscribe in
 * onStart and unsubscribe in onStop, while notification broadcasts subscribe 300 ms after onResume
 * and unsubscribe in onPause and onDestroy. Rx work made through the helpers shares one
 * CompositeDisposable, disposed in onDestroy.
 */
package ua.com.renritra.screen.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.common.api.ResolvableApiException
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

import ua.com.renritra.data.remote.CredentialsProvider
import ua.com.renritra.data.util.isRefreshTokenExpired
import ua.com.renritra.domain.util.error.RefreshTokenErrorException
import ua.com.renritra.interfaces.GpsTrackingCallback
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.common.broadcasts.ProgressBroadcastReceiver
import ua.com.renritra.screen.common.broadcasts.ResumedScreenBroadcastReceiver
import ua.com.renritra.screen.common.broadcasts.subscribe
import ua.com.renritra.screen.common.broadcasts.unsubscribe
import ua.com.renritra.util.ContextLocalizator
import ua.com.renritra.util.ExceptionHandler
import ua.com.renritra.util.EvrivelLogger
import ua.com.renritra.util.analytics.ProxyAnalyticsProvider
import ua.com.renritra.util.analytics.ScreenNames
import ua.com.renritra.util.bundle.AboutScreen
import ua.com.renritra.util.bundle.appComponentVersion
import ua.com.renritra.util.bundle.setAppComponentVersion
import ua.com.renritra.util.logNoInternetScreenError
import ua.com.renritra.util.rx.ActionDebounceFilter
import ua.com.renritra.util.startFragment
import ua.com.renritra.util.evrivelApp
import ua.com.renritra.view.notification.EventNotification
import ua.com.renritra.view.notification.NotificationBroadcastView
import ua.com.renritra.view.notification.VisibleNotification
import ua.com.renritra.view.notification.notifications.ConditionerNotification
import ua.com.renritra.view.notification.notifications.IdleOrderNotification
import ua.com.renritra.view.notification.notifications.SolnoLioNotification
import ua.com.renritra.view.notification.notifications.Notificator
import ua.com.renritra.view.notification.notifications.PromoAvailableNotification
import ua.com.renritra.view.notification.notifications.PromoNotification
import ua.com.renritra.view.notification.notifications.ReportAccidentNotification
import ua.com.renritra.view.notification.notifications.TripleModuleNotification
import ua.evrivel.base.LoadingDialogController

/**
 * The layout id goes to AppCompatActivity, which sets it as content inside super.onCreate, so the
 * notification overlay added afterwards sits on top of it.
 */
abstract class BaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId), KodeinAware,
    ProgressableView, CustomNotificationManager, GpsTrackingCallback {

    override val kodein: Kodein by closestKodein()

    /**
     * Collects every disposable registered through addSubscriptions or the debounce helpers;
     * disposing it in onDestroy ends them all at once.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Built during construction from this activity and used only by showError(Throwable).
     */
    @Suppress("LeakingThis")
    private val exceptionHandler = ExceptionHandler(this)
    /**
     * One instance is shared by runDebounceClickCode and every view given
     * setDebounceClickListener, so its state is common to all of them.
     */
    internal val clicksFilter = ActionDebounceFilter()
    /**
     * Constructed with 1000L and used only by runDebounceCodeLong.
     */
    internal val clicksFilterLong = ActionDebounceFilter(1000L)

    /**
     * Read on every onStart; when no token is stored the auth screen is launched over this one,
     * and subclasses can override it to skip that.
     */
    protected open val launchLoginActivity: Boolean
        get() = credentialsProvider.getToken() == null

    /**
     * Null until onCreate completes; stays null when onCreate returns early to restart, which is
     * why onStart and onStop use null-safe calls.
     */
    private var resumedScreenReceiver: ResumedScreenBroadcastReceiver? = null
    private var progressReceiver: ProgressBroadcastReceiver? = null

    /**
     * Read in attachBaseContext, which the platform calls after construction, so subclass
     * overrides are already set by then.
     */
    protected open val useLocalise: Boolean = true
    protected open val useUserLocale: Boolean = true

    /**
     * Notification types the overlay listens to while the screen is resumed; passed to
     * broadcastView.subscribe in subscribeBroadcasts.
     */
    protected open val subscribeClasses: List<Class<out NotificationBroadcastView.Notification>> = mutableListOf(
        EventNotification::class.java,
        PromoNotification::class.java,
        PromoAvailableNotification::class.java,
        ReportAccidentNotification::class.java,
        SolnoLioNotification::class.java
    )

    /**
     * Assigned in initBroadcastView during onCreate; unsubscribeBroadcasts checks isInitialized
     * because onDestroy can run after onCreate returned early.
     */
    protected lateinit var broadcastView: NotificationBroadcastView
    /**
     * Created at the end of onCreate; until then showProgress and hideProgress do nothing.
     */
    internal var presentationDelegate: LoadingDialogController? = null
        private set

    /**
     * Created on the thread constructing the activity, so the delayed subscribe posted in onResume
     * runs on that thread.
     */
    private val handler = android.os.Handler()

    /**
     * Only notifications for which createConditionerEvent returns a pair are sent to analytics;
     * all others are dropped.
     */
    private fun trackNotificationEvent(
        visibleNotification: VisibleNotification,
        isOkClicked: Boolean
    ) {
        val properties = createConditionerEvent(visibleNotification, isOkClicked)
        properties?.let { (eventName, params) ->
            analyticsTracker.trackEvrivelEvent(eventName, params)
        }
    }

    /**
     * Example: a ConditionerNotification that is submitted gives ("Conditioner Push",
     * {conditioner_accepted=true}); swiped or cancelled gives false; any other type gives null.
     */
    private fun createConditionerEvent(
        visibleNotification: VisibleNotification,
        isOkClicked: Boolean
    ): Pair<String, Map<String, Any>>? {
        return if (visibleNotification is ConditionerNotification) {
            Pair(
                "Conditioner Push",
                mapOf("conditioner_accepted" to isOkClicked)
            )
        } else null
    }

    /**
     * Resolved lazily from Kodein on first access, not at construction.
     */
    protected val analyticsTracker by instance<ProxyAnalyticsProvider>()
    protected val notificator by instance<Notificator>()
    private val credentialsProvider by instance<CredentialsProvider>()

    protected fun addSubscriptions(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    /**
     * Returns the same disposable so callers can still dispose it early while onDestroy disposes
     * it anyway.
     */
    protected fun Disposable.addToSubscriptions(): Disposable {
        addSubscriptions(this)
        return this
    }

    private fun initBroadcastView() {
        broadcastView = NotificationBroadcastView(this)

        // MATCH_PARENT in both directions so the overlay covers the whole layout.
        addContentView(broadcastView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        broadcastView.setActionListener(object : NotificationBroadcastView.OnNotificationActionListener {
            override fun onClick(notification: VisibleNotification) {
                // Only idle-order notifications react to a click: the about-service screen opens
                // for the idle topic and every visible notification closes; other clicks are
                // ignored.
                if (notification is IdleOrderNotification) {
                    Launcher.showAboutServiceActivity(this@BaseActivity, AboutScreen.IDLE)
                    broadcastView.closeAll()
                }
            }

            // Swipe and cancel report false to analytics, submit reports true.
            override fun onSwipe(notification: VisibleNotification) = handleNotificationCancel(notification)
            override fun onCancel(notification: TripleModuleNotification) = handleNotificationCancel(notification)
            override fun onSubmit(notification: TripleModuleNotification) = handleNotificationSubmit(notification)
        })
    }

    protected fun handleNotificationCancel(notification: VisibleNotification) {
        trackNotificationEvent(notification, false)
    }

    /**
     * Open for subclasses; an override that skips super loses the analytics event.
     */
    protected open fun handleNotificationSubmit(notification: TripleModuleNotification) {
        trackNotificationEvent(notification, true)
    }

    override fun attachBaseContext(newBase: Context) {
        // Localizes the base context before any resources are read, using the two flags above.
        super.attachBaseContext(ContextLocalizator.localizeContext(newBase, useUserLocale, useLocalise))
    }

    private fun subscribeBroadcasts() {
        // Unsubscribing first keeps a posted subscribe from stacking a second subscription on an
        // existing one.
        unsubscribeBroadcasts()
        broadcastView.subscribe(subscribeClasses)
    }

    private fun trackScreenName() {
        // Screens without a mapped name are not tracked.
        val screenName = ScreenNames.get(this)
        if (screenName != null) {
            analyticsTracker.trackScreen(screenName)
        }
    }

    private fun unsubscribeBroadcasts() {
        // A null token removes every pending callback, so pausing within 300 ms of resuming
        // cancels the posted subscribe.
        handler.removeCallbacksAndMessages(null)
        if (::broadcastView.isInitialized) {
            broadcastView.unsubscribe()
        }
    }

    override fun closeAllCustomNotifications() {
        // Requires onCreate to have created broadcastView; clears both queued and visible
        // notifications.
        notificator.clear()
        broadcastView.closeAll()
    }

    fun runDebounceClickCode(action: () -> Unit) {
        // Observable.just emits synchronously on subscribe, so the action runs at once on the
        // calling thread if the filter passes, or not at all; unlike runDebounceCodeLong no error
        // consumer is given.
        Observable.just(action)
            .filter { clicksFilter.filterAction() }
            .subscribe { it() }
            .addToSubscriptions()
    }

    protected fun runDebounceCodeLong(action: () -> Unit) {
        Observable.just(action)
            .filter { clicksFilterLong.filterAction() }
            .subscribe({ it() }, ::defaultErrorHandle)
            .addToSubscriptions()
    }

    /**
     * Returns the click subscription so the caller can stop listening early; it is also disposed
     * in onDestroy.
     */
    protected fun View.setDebounceClickListener(clickAction: () -> Unit): Disposable {
        return RxView.clicks(this)
            .filter { clicksFilter.filterAction() }
            .subscribe { clickAction() }
            .addToSubscriptions()
    }

    fun defaultErrorHandle(error: Throwable) {
        EvrivelLogger.log(error)
    }

    protected fun handleLaunchAppError(error: Throwable) {
        EvrivelLogger.log(error)
        // Example: a RefreshTokenErrorException whose api exception is an expired refresh token is
        // only logged; any other error, including a non-expired refresh error, also opens the
        // no-internet screen.
        if (error !is RefreshTokenErrorException || !error.apiException.isRefreshTokenExpired()) {
            logNoInternetScreenError(error)
            Launcher.openNoInternetScreen(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception from super.onCreate, not only a null pointer, is logged and triggers a
        // restart; the early return leaves the overlay, receivers and delegate unset.
        try {
            super.onCreate(savedInstanceState)
        } catch (nullPointer: Exception) {
            EvrivelLogger.log(nullPointer)
            restartApp()
            return
        }
        // Example: a bundle saved by version 41 restored under version 42 restarts; a fresh start
        // has no bundle, reads 0 and never restarts.
        if (isAppVersionChanged(savedInstanceState)) {
            restartApp()
            return
        }
        // Runs after the version check and before the overlay, tracking and receivers are set up.
        doOnPostCreateBeforeSetContent()

        initBroadcastView()
        trackScreenName()
        resumedScreenReceiver = ResumedScreenBroadcastReceiver(this)
        progressReceiver = ProgressBroadcastReceiver(this)
        presentationDelegate = LoadingDialogController(
            this,
            kodein.direct.instance()
        )
    }

    open fun doOnPostCreateBeforeSetContent() {
        // do nothing by default
    }

    private fun isAppVersionChanged(bundle: Bundle?): Boolean {
        val version = bundle?.appComponentVersion ?: 0.toLong()
        val appVersion = evrivelApp().version
        return version != 0.toLong() && version != appVersion
    }

    private fun restartApp() {
        // Closes the activities of this task sharing its affinity, then starts the main activity
        // from scratch.
        finishAffinity()
        Launcher.startMainActivity(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stamped into the bundle so isAppVersionChanged can compare it when the activity is
        // recreated.
        outState.setAppComponentVersion(evrivelApp().version)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        resumedScreenReceiver?.let {
            it.subscribe(this)
        }
        progressReceiver?.let {
            it.subscribe(this)
        }
        if (launchLoginActivity) {
            // This activity is not finished here, so it remains under the auth screen.
            Launcher.startAuthActivity(this)
        }
    }

    override fun onStop() {
        // Receivers are released before super.onStop, mirroring their registration after
        // super.onStart.
        resumedScreenReceiver?.let {
            it.unsubscribe(this)
        }
        progressReceiver?.let {
            it.unsubscribe(this)
        }
        super.onStop()
    }

    override fun showProgress() {
        presentationDelegate?.also { it.showDialog() }
    }

    override fun hideProgress() {
        presentationDelegate?.also { it.hideDialog() }
    }

    open fun showError(error: Throwable) = exceptionHandler.showError(error)

    protected fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    protected fun startModalFragment(@IdRes id: Int, fragment: BaseFragment, isReplace: Boolean = true) {
        supportFragmentManager.startFragment(fragment, id, addToBackStack = true, replace = isReplace)
    }

    protected fun showError(message: String) = showToast(message)

    override fun requestGpsTracking(e: ResolvableApiException) {
        try {
            // The outcome arrives in onActivityResult under REQUEST_CHECK_SETTINGS; if sending
            // fails, no result and no onGpsEnabled follow.
            e.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
        } catch (sendEx: IntentSender.SendIntentException) {
            // Ignore the error.
        }
    }

    open fun onGpsEnabled() = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only acceptance calls onGpsEnabled; a declined dialog does nothing.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            onGpsEnabled()
        }
    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay is cancelled by unsubscribeBroadcasts if the screen pauses first.
        handler.postDelayed(::subscribeBroadcasts, 300)
    }

    override fun onPause() {
        unsubscribeBroadcasts()
        super.onPause()
    }

    override fun onDestroy() {
        unsubscribeBroadcasts()
        // Rx work is disposed after super.onDestroy, once broadcasts are already unsubscribed.
        super.onDestroy()
        subscriptions.dispose()
        subscriptions.clear()
    }

    internal companion object {
        /**
         * Shared by requestGpsTracking and onActivityResult; any other request using 1000 with
         * RESULT_OK would also trigger onGpsEnabled.
         */
        const val REQUEST_CHECK_SETTINGS = 1000
    }
}
