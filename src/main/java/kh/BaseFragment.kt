/*
 * Gives screens shared lifecycle plumbing: Rx subscriptions grouped by when they must be cleared,
 * click throttling, and progress, error and message calls handed to the host activity. Disposables
 * go into one of four composites, each cleared in a matching lifecycle callback. A seeded
 * BehaviorSubject tracks whether the screen is resumed and gates delayed results and actions. Most
 * helpers resolve the activity through requireHostActivity, so they need the fragment to be
 * attached to a HostActivity.
 */
package kh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import app.analytics.AnalyticsSink
import mh.HostActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import app.ui.popup.ActivityCallbacks
import app.ui.popup.NotificationHub
import navigation.ScreenLauncher
import app.util3.Throttle

abstract class BaseFragment : Fragment, KodeinAware {
    override val kodein: Kodein by closestKodein()
    /**
     * Cleared in onDestroyView; clear() keeps the composite usable for the next view, unlike
     * dispose().
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Cleared in onStop together with stopDisposables, not in onPause.
     */
    private val pauseDisposables = CompositeDisposable()

    // Emits true while the fragment is resumed
    private val invokeScreenSubject: Subject<Boolean> = BehaviorSubject.create<Boolean>().toSerialized()
        .also { it.onNext(false) }

    protected val screenLauncher: ScreenLauncher by instance()

    protected val noOpAction: () -> Unit = {}

    protected val stopDisposables = CompositeDisposable()
    protected val destroyDisposables = CompositeDisposable()
    /**
     * Both throttles are built on first use from the host activity, so the first click filter call
     * must happen while attached; LazyThreadSafetyMode.NONE means no locking on that first read.
     */
    private val clicksFilter: Throttle by lazy(LazyThreadSafetyMode.NONE) { requireHostActivity().clicksThrottle() }
    private val clicksFilterLong: Throttle by lazy(LazyThreadSafetyMode.NONE) { requireHostActivity().clicksThrottleLong() }

    /**
     * The safe cast gives null when the activity does not implement ActivityCallbacks.
     */
    protected val activityCallbacks: ActivityCallbacks? by lazy(LazyThreadSafetyMode.NONE) {
        (requireActivity() as? ActivityCallbacks)
    }

    protected val navigator: AnalyticsSink by lazy(LazyThreadSafetyMode.NONE) { requireHostActivity().analytics() }
    protected val notificator: NotificationHub by instance()

    constructor()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Each click passes through the shared throttle, and a false result from filterAction drops
     * it; the subscription lasts until onDestroyView.
     */
    protected fun View.setDebounceClickListener(clickAction: (View) -> Unit): Disposable {
        return clicks()
            .filter { clicksFilter.filterAction() }
            .subscribe { clickAction(this) }
            .addToViewDisposables()
    }

    /**
     * The result is set before back is pressed so the finishing activity carries RESULT_OK;
     * without an activity both calls do nothing.
     */
    protected fun closeByBackPressedWithSuccess(intent: Intent? = null) {
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.onBackPressed()
    }

    protected fun Disposable.disposeNow() {
        viewDisposables.remove(this)
        dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so the host activity is already attached.
        injectDependencies()
    }

    override fun onDestroy() {
        destroyDisposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        // False is pushed before super.onPause, so gated work stops waiting on a resume before the
        // pause goes on.
        invokeScreenSubject.onNext(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // True is pushed only after super.onResume completes, which releases anything waiting in
        // bindInvokeScreen or runWhenResumed.
        invokeScreenSubject.onNext(true)
    }

    override fun onStop() {
        stopDisposables.clear()
        pauseDisposables.clear()
        super.onStop()
    }

    protected open fun showProgress2() {
        requireHostActivity().showProgress()
    }

    protected open fun hideProgress2() {
        requireHostActivity().hideProgress()
    }

    protected open fun showError(exception: Throwable) {
        requireHostActivity().showError(exception)
    }

    protected fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    protected fun defaultErrorHandle(throwable: Throwable) {
        requireHostActivity().showDefaultError(throwable)
    }

    protected fun Disposable.addToViewDisposables(): Disposable {
        viewDisposables.add(this)
        return this
    }

    /** Disposed with the fragment's view. */
    protected fun Disposable.autoDispose(): Disposable = addToViewDisposables()

    protected fun Disposable.disposeOnDestroy(): Disposable {
        destroyDisposables.add(this)
        return this
    }

    /** Disposes the subscription and lets the view's composite forget it. */
    protected fun Disposable.removeFromViewDisposables() {
        viewDisposables.remove(this)
    }

    /**
     * Observable.just emits at once on subscribe, so the action runs right away if the throttle
     * lets it through; an exception thrown by the action reaches showError through the error
     * callback.
     */
    protected fun subscribeDebouncedAction(action: () -> Unit) {
        Observable.just(action)
            .filter { clicksFilter.filterAction() }
            .subscribe(
                { action.invoke() },
                this::showError)
            .addToPauseDisposables()
    }

    /**
     * Same as subscribeDebouncedAction but uses the long throttle and sends failures to
     * defaultErrorHandle.
     */
    protected fun subscribeLongClickAction(action: () -> Unit) {
        Observable.just(action)
            .filter { clicksFilterLong.filterAction() }
            .subscribe(
                { it() },
                ::defaultErrorHandle)
            .addToPauseDisposables()
    }

    protected fun goBack() {
        activity?.onBackPressed()
    }

    private fun injectDependencies() {
        requireHostActivity().inject(this)
    }

    protected val requiredContext: Context
        get() = requireContext()

    protected fun reportError(e: Throwable) = requireHostActivity().reportError(e)

    /** Reports an error the screen goes on after, without showing it. */
    protected fun handleNonFatalError(e: Throwable) = reportError(e)

    private fun requireHostActivity(): HostActivity {
        // requireActivity throws when the fragment is detached, and the cast throws when the host
        // is not a HostActivity.
        return requireActivity() as HostActivity
    }

    /**
     * Delivers the result only once the screen is resumed.
     */
    protected fun <T : Any> Single<T>.bindInvokeScreen(): Single<T> {
        // Because the subject replays its latest value, a result that arrives while resumed passes
        // straight through; one that arrives while paused waits for the next true. The caller owns
        // the returned subscription.
        return this.flatMap { result ->
            invokeScreenSubject
                .filter { it }
                .map { result }
                .firstOrError()
        }
    }

    /** Runs the action at once on a resumed screen, else at its next resume (held like bindInvokeScreen). */
    protected fun runWhenResumed(action: () -> Unit) {
        // firstElement takes a single true, so the action runs once; if the screen never resumes,
        // onDestroy clears the wait.
        destroyDisposables.add(invokeScreenSubject.filter { it }.firstElement().subscribe { action() })
    }

    protected fun showMessage(@StringRes messageRes: Int) = requireHostActivity().showMessage(messageRes)

    protected fun showWarning(@StringRes messageRes: Int) = requireHostActivity().showWarning(messageRes)

    protected fun Disposable.addToPauseDisposables(): Disposable {
        pauseDisposables.add(this)
        return this
    }

}
