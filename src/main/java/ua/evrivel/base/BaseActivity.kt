/*
 * Base activity that wires dependency injection, a full-screen notification overlay, analytics,
 * broadcast receivers and click throttling into the Android lifecycle for its subclasses. onCreate
 * sends the user back to the main screen when super.onCreate throws or the saved state was written
 * by another app version. Otherwise it runs the onSetup hook, adds the overlay, logs the screen
 * and builds the receivers and the loading-dialog controller. onResume registers the push callback
 * and schedules a delayed subscription of the overlay to the notification classes; onPause and
 * onDestroy cancel both the pending post and the subscriptions. onStop resets the push listener
 * and unregisters the receivers that onStart registered. Overlay clicks pass through the throttle
 * to dispatchNotification, which subclasses may extend.
 */
package ua.evrivel.base

import notification2.BaseNotification
import notification2.Event2
import app.analytics.AnalyticsSink
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.broadcast.LoginScreenReceiver
import app.broadcast.ProgressReceiver
import chat.model.NewChatMessageNotificationData
import com.google.android.gms.common.api.ResolvableApiException
import com.jakewharton.rxbinding4.view.clicks
import app.payment.model.CallbackHolder
import ua.com.renritra.data.remote.CredentialsProvider
import app.payment.model.ActionHandler
import ua.com.renritra.domain.util.error.ApiException
import app.error2.ErrorReporter
import app.error2.isBlockedError
import extras.OrderScreenState
import app.extras.getAppComponentVersion
import app.extras.putAppComponentVersion
import app.extras.putFromPush
import app.extras.putOrderAction
import kh.BaseFragment
import app.ui.LocaleManager
import helpers.reportError
import helpers.versionInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import listeners.ErrorListener
import listeners.FragmentListener
import app.localization.getLocalizedString
import navigation.ScreenLauncher
import app.notice.ConfirmCard
import app.notice.DriverSearchMessage
import notice.ExitCard
import app.notice.HelpCard
import app.notice.PushConditionerAdd
import app.notice.PushPaymentRequest
import app.notice.WarningCard
import app.ui.popup.NotificationHub
import notifications.PopupCallbacks
import app.ui.popup.PopupView
import order.OrderFragment
import app.order4.OrderAction
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import broadcast.register
import broadcast.unregister
import app.di2.StringIds
import app.util3.Throttle
import viewutils.replaceOrAddFragment
import ua.com.evrivel.core.notification.NotificationBroadcastView
import notifications.AppNotification
import notifications.NotificationPresenter
import notificationui.ClickableNotification
import pushnotifications.ChatMessageNotification

/**
 * layoutId goes to AppCompatActivity, which inflates it as the content view during onCreate; the
 * notification overlay is later stacked on top of that content.
 */
abstract class BaseActivity(@LayoutRes layoutId: Int)
        : AppCompatActivity(layoutId),
        FragmentListener,
        BlackListState,
        PopupCallbacks,
        ErrorListener,
        KodeinAware {
    /**
     * Looked up from the nearest Kodein container in the context hierarchy; every `by instance()`
     * property below resolves through it on first read.
     */
    override val kodein by closestKodein()

    /**
     * Holds every subscription made through addToDisposables, and is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * The default throttle serves runFilteredAction, bindClickAction and overlay notification
     * clicks; runFilteredLongAction uses the second one, built with 1000L.
     */
    override val clicksFilter = Throttle()
    override val clicksFilterLong = Throttle(1000L)
    private val exceptionHandler: BaseExceptionHandler by instance()
    private val logger: ErrorReporter by instance()
    private val credentialsProvider: CredentialsProvider by instance()
    override val analyticsTracker: AnalyticsSink by instance()
    protected val notificator: NotificationHub by instance()
    private val pushNotificationsDataListener: ActionHandler by instance()
    protected val screenLauncher: ScreenLauncher by instance()

    /**
     * Both receivers stay null when onCreate returns early, and the safe calls in onStart and
     * onStop then skip registration.
     */
    private var loginScreenReceiver: LoginScreenReceiver? = null
    private var progressReceiver: ProgressReceiver? = null

    /**
     * Carries only the delayed overlay refresh posted in onResume;
     * removeCallbacksAndMessages(null) drops every pending post.
     */
    private val handler = Handler()

    /**
     * Null until onCreate completes, so showProgress and hideProgress do nothing before then or
     * after an early return.
     */
    internal var presentationDelegate: LoadingDialogController? = null

    /**
     * Set in setupNotificationView; cancelDelayedNotifications guards with isInitialized because
     * onPause and onDestroy also run after an early return from onCreate.
     */
    protected lateinit var broadcastView: NotificationBroadcastView

    protected val notificationPresenter: NotificationPresenter by lazy { NotificationPresenter(this) }

    /** The notification types this screen shows: the global ones, plus a screen's own. */
    protected open fun getNotificationViewClasses(): List<Class<out NotificationBroadcastView.NotificationViewModel>> =
        notificationTypes

    /** An order notification arrived while this screen is open. */
    open fun onNotificationReceived(notification: AppNotification) {
        // Only chat messages are acted on here; every other notification type is ignored unless a
        // subclass overrides this.
        if (notification is ChatMessageNotification) onChatMessageNotification(notification)
    }

    /** The rider tapped an order notification. */
    open fun onNotificationClick(notification: ClickableNotification) {
    }

    /** A driver's chat message arrived; screens with an order open the chat. */
    protected open fun onChatMessageNotification(notification: ChatMessageNotification) {
        openChatScreen(notification.orderUid)
    }

    /**
     * Returned by getNotificationViewClasses and handed to broadcastView.subscribe; overriding
     * either one changes which types the overlay shows.
     */
    protected open val notificationTypes: List<Class<out NotificationBroadcastView.NotificationViewModel>> =
        listOf(
                Event2::class.java,
                PushPaymentRequest::class.java,
                ExitCard::class.java,
                WarningCard::class.java,
                HelpCard::class.java,
                DriverSearchMessage::class.java
        )

    /**
     * Passed with isBackNavigationEnabled to LocaleManager.localizedContext in attachBaseContext,
     * which runs before onCreate.
     */
    protected open val isTransparentStatusBar = true

    protected open val isBackNavigationEnabled = true

    /**
     * A missing bundle or missing saved version reads as 0 and never counts as stale; e.g. saved
     * 41 with current 42 returns true, while saved 42 with current 42 returns false.
     */
    private fun isSavedVersionStale(state: Bundle?): Boolean {
        val current = versionInfo().version
        val saved = state?.getAppComponentVersion() ?: 0L
        return saved != 0L && saved != current
    }

    private fun openChatScreen(orderId: String) {
        // The bundle is sized for its two entries: the open-chat order action and the from-push
        // flag, which the main screen receives along with orderId.
        val extras = Bundle(2).apply {
            putOrderAction(OrderAction.OPEN_CHAT)
            putFromPush(true)
        }
        screenLauncher.openMainScreen(this, true, orderId = orderId, extras = extras)
    }

    private fun returnToStartScreen() {
        // finishAffinity closes this activity and those below it with the same affinity, so the
        // main screen opened next starts from a fresh stack.
        finishAffinity()
        screenLauncher.openMainScreen(this)
    }

    private fun setupNotificationView() {
        broadcastView = NotificationBroadcastView(this)
        // The overlay fills the whole window and sits above the layout given to the constructor.
        addContentView(broadcastView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        broadcastView.actionListener = (object : NotificationBroadcastView.ActionListener {
            override fun onPrimaryAction(notification: PopupView) {
                trackNotificationAccepted(notification)
            }

            override fun onSecondaryAction(notification: PopupView) {
                trackNotificationDeclined(notification)
            }

            override fun onNotificationClick(notification: BaseNotification) {
                // Routed through the throttle so repeated taps inside its window dispatch once;
                // the shown notification is hidden only after dispatch.
                runFilteredAction {
                    dispatchNotification(notification)
                    // Hide current notification
                    broadcastView.clearExpired()
                }
            }

            override fun onNotificationDismiss(notification: BaseNotification) {
                trackNotificationDeclined(notification)
            }
        })
    }

    private fun refreshNotifications() {
        // Cancelling first drops earlier subscriptions, so repeated resumes do not stack overlay
        // subscriptions.
        cancelDelayedNotifications()
        // show global broadcasted notifications
        broadcastView.subscribe(getNotificationViewClasses())
    }

    private fun trackPushNotification(notification: BaseNotification, shouldChangeTemp: Boolean) {
        // Only a PushConditionerAdd yields an event; e.g. accepting one logs "Conditioner Push"
        // with conditioner_accepted = true, while any other type logs nothing.
        buildPushAnalytics(notification, shouldChangeTemp)?.let { (eventName, params) ->
            eventName?.let { analyticsTracker.logEvent(eventName, params) }
        }
    }

    private fun trackScreen() {
        screenLauncher.getScreenName(this)?.let { analyticsTracker.logScreen(it) }
    }

    private fun cancelDelayedNotifications() {
        // Removes the queued refresh from onResume before disposing the overlay's subscriptions.
        handler.removeCallbacksAndMessages(null)
        if (::broadcastView.isInitialized) {
            broadcastView.disposeSubscriptions()
        }
    }

    private fun buildPushAnalytics(notification: BaseNotification, shouldChangeTemp: Boolean): Pair<String, Map<String, Any>>? =
            if (notification is PushConditionerAdd) {
                "Conditioner Push" to mapOf("conditioner_accepted" to shouldChangeTemp)
            } else {
                null
            }

    /**
     * Logs the error and, unless it is a blocked error, reports it and opens the error screen
     *
     * @param e
     */
    protected fun handleCriticalError(e: Throwable) {
        // Every error is logged; any error that is not an ApiException counts as not blocked and
        // is therefore also reported and opens the error screen.
        logger.logError(e)
        if (e !is ApiException || !e.isBlockedError()) {
            reportError(logger, e)
            screenLauncher.showErrorScreen(this)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Every resource and string lookup in this activity goes through the localized context
        // returned here.
        super.attachBaseContext(LocaleManager.localizedContext(newBase, isBackNavigationEnabled, isTransparentStatusBar))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 1000 is the request code onResolution uses, so only a successful resolution reaches
            // onResultOk.
            requestCode == 1000 && resultCode == RESULT_OK -> onResultOk()
        }
    }

    override fun onCreate(savedState: Bundle?) {
        // A failure in super.onCreate is logged and the rest of setup is skipped, leaving
        // broadcastView, the receivers and presentationDelegate unset.
        try {
            super.onCreate(savedState)
        } catch (e: Exception) {
            logger.logError(e)
            returnToStartScreen()
            return
        }
        // A bundle saved by a different app version is not restored into screens; the user is sent
        // to the main screen instead.
        if (isSavedVersionStale(savedState)) {
            returnToStartScreen()
            return
        }
        // onSetup runs before the overlay is added, so the overlay ends up above any content the
        // subclass adds there.
        onSetup()
        setupNotificationView()
        trackScreen()
        // The receivers are only built here; onStart registers them and onStop unregisters them.
        loginScreenReceiver = LoginScreenReceiver(this, screenLauncher)
        progressReceiver = ProgressReceiver(this)
        // kodein.direct resolves the controller's ResourcesProvider at once rather than lazily.
        presentationDelegate = LoadingDialogController(this, kodein.direct.instance())
    }

    override fun onDestroy() {
        cancelDelayedNotifications()
        // A failure in super.onDestroy is logged and swallowed so the disposables are still
        // disposed afterwards.
        try {
            super.onDestroy()
        } catch (e: Throwable) {
            logger.logError(e)
        }
        disposables.dispose()
        disposables.clear()
    }

    override fun onPause() {
        // Stops a refresh that has not fired yet and tears down the overlay subscriptions while
        // the screen is not in the foreground.
        cancelDelayedNotifications()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Start listen notifications
        pushNotificationsDataListener.handle(CallbackHolder { onNewPushNotificationReceived(it) })
        // Subscribes the overlay 300 ms after resuming; leaving the screen before then removes the
        // post.
        handler.postDelayed({ refreshNotifications() }, 300)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super saves the rest, so isSavedVersionStale can compare it on the next
        // onCreate.
        outState.putAppComponentVersion(versionInfo().version)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        loginScreenReceiver?.register(this)
        progressReceiver?.register(this)
        // Runs on every start, so a token cleared while the screen was in the background sends the
        // user to login when it returns.
        if (isUserLoggedOutCheck()) screenLauncher.openLogin(this)
    }

    override fun onStop() {
        pushNotificationsDataListener.reset()
        loginScreenReceiver?.unregister(this)
        progressReceiver?.unregister(this)
        super.onStop()
    }

    /**
     * Clears pending notifications and hides the current one
     */
    override fun onNotificationsCleared() {
        // Uses broadcastView without an isInitialized check, so it must only run after onCreate
        // completed.
        notificator.clearPending()
        broadcastView.clearExpired()
    }

    /**
     * Fires when new push notification received.
     * Posts it to the notificator to show it in the current session.
     *
     * @param data
     */
    protected open fun onNewPushNotificationReceived(data: NewChatMessageNotificationData) {
        val message = data.message
        // Falls back to the localized DRIVER string when the message has no driver name.
        val title = data.driverName
                ?: getLocalizedString(StringIds.DRIVER)
        val system = data.orderSystem
        notificator.post(DriverSearchMessage(message.text, title, message.orderId, message.driverId, system))
    }

    /**
     * Returns the same disposable so callers can dispose it early; otherwise it lives until
     * onDestroy.
     */
    protected fun addToDisposables(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    /**
     * Run provided action on click if filter._do not_ fired
     *
     * @param action
     */
    fun runFilteredAction(action: () -> Unit) {
        // Observable.just emits the action once at subscribe time, and the throttle decides
        // whether it runs.
        addToDisposables(
                Observable.just(action)
                        .filter { clicksFilter.filterAction() }
                        .subscribe { it() }
        )
    }

    /**
     * Run provided long action on click if filter _do not_ fired
     *
     * @param action
     */
    protected fun runFilteredLongAction(action: () -> Unit) {
        // Same as runFilteredAction but with the 1000L throttle, and errors thrown by the action
        // go to defaultErrorHandle, which logs them.
        addToDisposables(
                Observable.just(action)
                        .filter { clicksFilterLong.filterAction() }
                        .subscribe({ it() }, this::defaultErrorHandle)
        )
    }

    /**
     * Add click with filtered handler
     *
     * @param view
     * @param clickAction
     * @return created disposable
     */
    protected fun bindClickAction(view: View, clickAction: () -> Unit) =
            addToDisposables(
                    view.clicks()
                            .filter { clicksFilter.filterAction() }
                            .subscribe { clickAction() }
            )

    /**
     * Handle a click on any notification
     *
     * @param notification
     */
    protected open fun dispatchNotification(notification: BaseNotification) {
        // Notification types other than these three are ignored on click.
        when (notification) {
            is ConfirmCard -> screenLauncher.openOrderStatus(this, OrderScreenState.IDLE)
            is ExitCard -> screenLauncher.openStartScreen(this)
            is DriverSearchMessage -> openNotificationTarget(notification)
        }
    }

    /**
     * Fire when user click to message via notification
     *
     * @param notification
     */
    protected open fun openNotificationTarget(notification: DriverSearchMessage) {
        // currentFragment is null unless a subclass overrides it, so the base behavior always
        // opens the chat screen.
        val fragment = currentFragment
        if (fragment is OrderFragment) {
            // An open order fragment showing the same order is refreshed in place instead of
            // opening the chat a second time.
            if (fragment.orderId == notification.orderId) {
                fragment.refresh()
            } else {
                openChatScreen(notification.orderId)
            }
        } else {
            openChatScreen(notification.orderId)
        }
    }

    protected fun trackNotificationDeclined(notification: BaseNotification) {
        // Declines are tracked as false; for a conditioner push this logs conditioner_accepted =
        // false.
        trackPushNotification(notification, false)
    }

    protected open fun trackNotificationAccepted(notification: PopupView) {
        trackPushNotification(notification, true)
    }

    open fun onResultOk() {
    }

    open fun onSetup() {
    }

    /**
     * A null token counts as logged out; onStart checks it and opens the login screen.
     */
    protected open fun isUserLoggedOutCheck() = credentialsProvider.getToken() == null

    protected open val currentFragment: Fragment?
        get() = null

    /**
     * Errors from runFilteredLongAction end up here and are only logged.
     */
    override fun defaultErrorHandle(throwable: Throwable) {
        logger.logError(throwable)
    }

    override fun showProgress() {
        presentationDelegate?.showDialog()
    }

    override fun hideProgress() {
        presentationDelegate?.hideDialog()
    }

    override fun showError(e: Throwable) {
        // The exception handler receives this activity along with the error.
        exceptionHandler.handle(e, this)
    }

    override fun onError(throwable: Throwable) {
        logger.logError(throwable)
    }

    override fun onResolution(e: ResolvableApiException) {
        try {
            // Starts the Play services resolution flow; its result returns through
            // onActivityResult with the same code, and a SendIntentException means nothing is
            // started.
            e.startResolutionForResult(this, 1000)
        } catch (ignore: IntentSender.SendIntentException) {
            // Ignore the error.
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Logs this activity's screen name on each fragment attach, the same lookup trackScreen
        // uses.
        screenLauncher.getScreenName(this)?.let { analyticsTracker.logScreen(it) }
    }

    protected fun showMessage(message: String) {
        showToast(message)
    }

    override fun showMessage(messageRes: Int) {
        // Resolves the resource through getLocalizedString rather than getString; showLongMessage
        // below differs only in LENGTH_LONG.
        Toast.makeText(this, getLocalizedString(messageRes), Toast.LENGTH_SHORT).show()
    }

    override fun showLongMessage(messageRes: Int) {
        Toast.makeText(this, getLocalizedString(messageRes), Toast.LENGTH_LONG).show()
    }

    protected fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    protected fun startModalFragment(targetContainer: Int,
                                     fragment: BaseFragment,
                                     addToBackStack: Boolean = true) {
        // Uses transitions; with addToBackStack left at true, pressing back returns to the
        // previous fragment.
        supportFragmentManager.replaceOrAddFragment(fragment,
                targetContainer,
                withTransitions = true,
                addToBackStack = addToBackStack)
    }

    companion object
}
