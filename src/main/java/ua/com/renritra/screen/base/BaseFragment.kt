/*
 * Base screen fragment that gets its analytics tracker and notificator from the closest Kodein
 * container and reports a screen name on each onCreate. Click handling goes through the host
 * BaseActivity's click filters, and the progress dialog goes through its presentation delegate, so
 * several helpers need that host. RxJava 2 and RxJava 3 subscriptions are scoped to lifecycle
 * points: UI ones and onStopDisposable clear in onStop, view ones in onDestroyView, and
 * onDestroyDisposable in onDestroy. A resumed-state subject, fed by onResume and onPause, lets
 * Singles hold their result until the fragment is resumed.
 */
package ua.com.renritra.screen.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import kotlin.LazyThreadSafetyMode

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

import ua.com.renritra.domain.models.common.Status
import ua.com.renritra.util.EvrivelLogger
import ua.com.renritra.util.analytics.ProxyAnalyticsProvider
import ua.com.renritra.util.analytics.ScreenNames
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.rx.ActionDebounceFilter
import ua.evrivel.base.BaseActivity
import ua.com.renritra.view.notification.notifications.Notificator

/**
 * The layout id is handed to the Fragment constructor, so the base Fragment inflates the view and
 * subclasses need not override onCreateView.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId), KodeinAware {

    /**
     * Kodein `instance()` delegates below resolve on first access through this container, so they
     * are usable only once the fragment can reach its closest Kodein.
     */
    override val kodein by closestKodein()

    protected val analyticsTracker: ProxyAnalyticsProvider by instance()

    /**
     * RxJava 2 subscriptions tied to the view; cleared in onDestroyView so a recreated view starts
     * with none.
     */
    private val viewSubscriptions = CompositeDisposable()

    // The view models' RxJava 3 streams, disposed with the view like viewSubscriptions.
    private val viewSubscriptions3 = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Cleared in onStop; also holds RxJava 3 disposables through the wrapper made by addTo.
     */
    private val uiSubscriptions = CompositeDisposable()

    /**
     * A BehaviorSubject replays the latest state to each new subscriber, which pauseOnStop needs;
     * toSerialized makes concurrent onNext calls arrive one at a time.
     */
    private val resumedSubject: Subject<Boolean> = BehaviorSubject.create<Boolean>().toSerialized()

    /**
     * Cleared, not disposed, in onStop, so it still accepts subscriptions after the fragment
     * restarts.
     */
    protected val onStopDisposable = CompositeDisposable()

    protected val onDestroyDisposable = CompositeDisposable()

    /**
     * Unlike showError, these use a hard cast, so the first use throws if the host is not a
     * BaseActivity; the value is then cached.
     */
    private val clicksFilter by lazy(LazyThreadSafetyMode.NONE) { (activity as BaseActivity).clicksFilter }
    private val clicksFilterLong by lazy(LazyThreadSafetyMode.NONE) { (activity as BaseActivity).clicksFilterLong }
    private val presentationDelegate by lazy(LazyThreadSafetyMode.NONE) { (activity as BaseActivity).presentationDelegate }

    protected val notificator: Notificator by instance()

    /**
     * With a host that is not a BaseActivity the error is dropped.
     */
    open fun showError(exception: Throwable) {
        (activity as? BaseActivity)?.let { activity ->
            activity.showError(exception)
        }
    }

    protected val customNotificationManager
        get() = (activity as? CustomNotificationManager)

    /**
     * Seeds false so a pauseOnStop Single subscribed before the first onResume waits.
     */
    init {
        resumedSubject.onNext(false)
    }

    @Deprecated(message = "Use View.setDebounceClickListener or runDebounceClickCode instead!")
    protected fun checkClickLock(): Boolean {
        return false
    }

    /**
     * Observable.just runs synchronously: if the shared filter allows it the action runs at once
     * on the calling thread, else it is skipped; a throw from the action goes to showError.
     */
    fun runDebounceClickCode(action: () -> Unit) {
        Observable.just(action)
                .filter { clicksFilter.filterAction() }
                .subscribe({
                    action()
                }, this::showError).addToUiSubscriptions()
    }

    /**
     * Same flow with the activity's long filter, and errors go to defaultErrorHandle instead.
     */
    protected fun runDebounceCodeLong(action: () -> Unit) {
        Observable.just(action)
                .filter { clicksFilterLong.filterAction() }
                .subscribe({ clickAction ->
                    clickAction()
                }, this::defaultErrorHandle).addToUiSubscriptions()
    }

    /**
     * Every click passes the shared filter, and the subscription lives in viewSubscriptions, so
     * the listener stops with onDestroyView.
     */
    protected fun View.setDebounceClickListener(clickAction: View.() -> Unit): Disposable {
        return RxView.clicks(this)
                .filter { clicksFilter.filterAction() }.subscribe {
                    clickAction(this)
                }.addToViewSubscriptions()
    }

    protected fun handleNonFatalError(e: Throwable) {
        EvrivelLogger.log(e)
    }

    private fun trackScreenName() {
        // Fragments with no entry in ScreenNames are not tracked.
        ScreenNames.get(this)?.let { screenName ->
            analyticsTracker.trackScreen(screenName)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreenName()
    }

    @CallSuper
    override fun onStop() {
        // Cleared before super.onStop, so pending UI work ends before the fragment stops.
        onStopDisposable.clear()
        uiSubscriptions.clear()
        super.onStop()
    }

    @CallSuper
    override fun onPause() {
        // Marked not resumed before super, and resumed only after super.onResume, so held results
        // arrive to a fully resumed fragment.
        resumedSubject.onNext(false)
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        resumedSubject.onNext(true)
    }

    override fun onDestroy() {
        onDestroyDisposable.clear()
        super.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        // Both RxJava versions' view subscriptions are cleared together.
        viewSubscriptions.clear()
        viewSubscriptions3.clear()
        super.onDestroyView()
    }

    protected fun defaultErrorHandle(throwable: Throwable) {
        (activity as? BaseActivity)?.defaultErrorHandle(throwable)
    }

    protected open fun Status.progressVisibilityByStatus() {
        // LOADING shows progress; any other status hides it.
        if (this == Status.LOADING) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    /**
     * Parameter form of progressVisibilityByStatus with the same rule.
     */
    protected open fun setProgressVisibilityByStatus(status: Status) {
        if (status == Status.LOADING)
            showProgress()
        else
            hideProgress()
    }

    protected open fun showProgress() {
        // The safe call makes this a no-op when the delegate is null.
        presentationDelegate?.showDialog()
    }

    protected open fun hideProgress() {
        presentationDelegate?.hideDialog()
    }

    protected fun <T> Single<T>.hideProgressAfterFinish(): Single<T> {
        // Hides progress when the Single finishes, fails or is disposed.
        return doFinally {
            hideProgress()
        }
    }

    @Deprecated(message = "Use after fix!")
    protected fun <T> Single<T>.attachProgress(): Single<T> {
        // showProgress runs on subscribe, and hideProgressAfterFinish hides it once the Single
        // finishes.
        return doOnSubscribe {
            showProgress()
        }.hideProgressAfterFinish()
    }

    // Holds the result back until the fragment is resumed
    protected fun <T> Single<T>.pauseOnStop(): Single<T> {
        // Waits for the first true from the subject; if already resumed it emits at once. Example:
        // a result arriving while paused is delivered after the next onResume, unless the
        // subscription is disposed first.
        return this.flatMap { data ->
            resumedSubject.filter { resumed -> resumed }
                    .map { data }
                    .firstOrError()
        }
    }

    // The RxJava 3 form, for the view models' Singles: holds the result back until resumed.
    protected fun <T : Any> io.reactivex.rxjava3.core.Single<T>.pauseOnStop(): io.reactivex.rxjava3.core.Single<T> =
        flatMap { data ->
            io.reactivex.rxjava3.core.Single.create<T> { emitter ->
                val resumed = resumedSubject.filter { it }.firstOrError().subscribe({ emitter.onSuccess(data) }, emitter::onError)
                // Disposing the outer Single cancels the inner wait on the RxJava 2 subject.
                emitter.setCancellable { resumed.dispose() }
            }
        }

    /** The view's RxJava 3 subscriptions, disposed with the view. */
    protected val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = viewSubscriptions3

    /**
     * Inner class, so its checks use this fragment's requireContext, which throws when detached.
     */
    protected val permissionsHelper = PermissionsHelper()

    inner class PermissionsHelper {
        /** Both coarse and fine location must be granted. */
        fun isLocationPermissionGranted(): Boolean =
            listOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION).all {
                androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), it) == android.content.pm.PackageManager.PERMISSION_GRANTED
            }
    }

    protected fun setDebouncedClickListener(view: View, action: () -> Unit) {
        // Each tap goes through runDebounceClickCode; the listener itself is not tracked in any
        // subscription container.
        view.setOnClickListener { runDebounceClickCode(action) }
    }

    /** Runs the action when the device is online, else tells the rider there is no connection. */
    protected fun runIfOnline(action: () -> Unit) {
        if (ua.com.renritra.data.util.ConnectionUtil.isOnline()) action() else showMessage(ua.com.renritra.R.string.no_internet_connection_message)
    }

    protected fun showMessage(@StringRes messageResId: Int) = showToast(messageResId)

    /**
     * Returns the same disposable so the call can end a subscribe chain.
     */
    protected fun Disposable.addToUiSubscriptions(): Disposable {
        uiSubscriptions.add(this)
        return this
    }

    protected fun Disposable.addToViewSubscriptions(): Disposable {
        viewSubscriptions.add(this)
        return this
    }

    protected fun addToUiSubscriptions(disposable: Disposable) {
        disposable.addToUiSubscriptions()
    }

    protected fun addToViewSubscriptions(disposable: Disposable) {
        disposable.addToViewSubscriptions()
    }

    protected fun addToViewSubscriptions(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        viewSubscriptions3.add(disposable)
    }

    /**
     * The argument is an RxJava 3 disposable, so this calls the RxJava 3 extension, which wraps it
     * through addTo.
     */
    protected fun addToUiSubscriptions(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        disposable.addToUiSubscriptions()
    }

    // RxJava 3 subscriptions (the view models' Singles and Completables) join the same scopes.
    protected fun io.reactivex.rxjava3.disposables.Disposable.addToViewSubscriptions(): io.reactivex.rxjava3.disposables.Disposable {
        viewSubscriptions3.add(this)
        return this
    }

    protected fun io.reactivex.rxjava3.disposables.Disposable.addToUiSubscriptions(): io.reactivex.rxjava3.disposables.Disposable =
        addTo(uiSubscriptions)

    /** Disposed when the given RxJava 2 container is cleared or disposed (onStopDisposable, onDestroyDisposable). */
    protected fun io.reactivex.rxjava3.disposables.Disposable.addTo(compositeDisposable: CompositeDisposable): io.reactivex.rxjava3.disposables.Disposable {
        // Clearing or disposing the RxJava 2 container disposes this RxJava 3 one through the
        // wrapper; the wrapper is not kept, so it cannot later be removed by itself.
        compositeDisposable.add(io.reactivex.disposables.Disposables.fromAction { this.dispose() })
        return this
    }

    protected fun Disposable.disposeAndRemoveFromViewSubscriptions() {
        // In RxJava 2, remove also disposes an item it holds; the explicit dispose covers one that
        // was never added.
        viewSubscriptions.remove(this)
        dispose()
    }

    protected fun Disposable.disposeAndRemoveFromUiSubscriptions() {
        uiSubscriptions.remove(this)
        dispose()
    }

    protected val doNothing: () -> Unit = {}

    protected fun closeByBackPressed() {
        // No-op when the fragment is detached.
        activity?.onBackPressed()
    }

    protected fun closeByBackPressedWithSuccess(result: Intent? = null) {
        // The result is set before back press so the activity carries it when it finishes.
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.onBackPressed()
    }

    /**
     * Throws instead of returning null when the fragment is not attached.
     */
    protected val forceContext: Context
        get() = requireContext()

    protected fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    protected fun showToastLong(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    protected fun showToast(@StringRes messageResId: Int) {
        // The resource id is turned into text by getStringL, then shown as a short toast.
        showToast(getStringL(messageResId))
    }

    protected fun showToastLong(@StringRes messageResId: Int) {
        showToastLong(getStringL(messageResId))
    }
}
