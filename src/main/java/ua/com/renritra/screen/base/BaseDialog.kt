/*
 * Inflates layoutRes in onCreateView and gets its injection container from the nearest Kodein.
 * Click and other subscriptions go into one container that is cleared in onDestroyView, so
 * listeners from an old view never outlive it. Errors from the click streams are logged and not
 * rethrown.
 */
package ua.com.renritra.screen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import ua.com.renritra.util.EvrivelLogger
import ua.com.renritra.util.rx.ActionDebounceFilter

/**
 * A dialog screen inflated from [layoutRes]. Subscriptions added with addToDestroyViewSubscriptions
 * end with its view; debounced clicks ignore a second tap within the filter's period.
 */
abstract class BaseDialog : DialogFragment(), KodeinAware {

    override val kodein: Kodein by closestKodein()

    @get:LayoutRes
    protected abstract val layoutRes: Int

    /**
     * clear, not dispose, is used on this container, so it still accepts subscriptions when the
     * dialog's view is created again.
     */
    private val destroyViewSubscriptions = CompositeDisposable()

    /**
     * All debounced buttons of this dialog share this one filter, so its timing applies across
     * buttons, not per button.
     */
    private val clicksFilter = ActionDebounceFilter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onDestroyView() {
        // Subscriptions end before the superclass tears the view down.
        destroyViewSubscriptions.clear()
        super.onDestroyView()
    }

    protected fun addToDestroyViewSubscriptions(disposable: Disposable) {
        destroyViewSubscriptions.add(disposable)
    }

    /**
     * The action runs with the clicked view as its receiver; the subscription lives until the view
     * is destroyed.
     */
    protected fun View.setDebounceClickListener(clickAction: View.() -> Unit) {
        addToDestroyViewSubscriptions(
            RxView.clicks(this)
                .filter { clicksFilter.filterAction() }
                .subscribe({ clickAction(this) }, ::handleNonFatalError)
        )
    }

    protected fun handleNonFatalError(e: Throwable) {
        EvrivelLogger.log(e)
    }
}
