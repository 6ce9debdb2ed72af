/*
 * Kodein-aware dialog base whose click listeners are throttled by the host activity's shared
 * filter.
 */
package app.ui.base

import android.view.View
import ua.evrivel.base.BaseActivity
import app.util3.Throttle
import org.kodein.di.KodeinAware
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.Disposable
import org.kodein.di.android.x.closestKodein

abstract class BaseKodeinDialogFragment : BaseDialogFragment(), KodeinAware {

  override val kodein by closestKodein()

  /**
   * Resolved on first use, and the host activity must be a BaseActivity or the cast fails.
   */
  private val clicksFilter: Throttle by lazy(LazyThreadSafetyMode.NONE) { (activity as BaseActivity).clicksFilter }

  /**
   * A click passes only when filterAction returns true, and the subscription ends with the
   * fragment's view.
   */
  protected fun View.setDebounceClickListener(clickAction: (View) -> Unit): Disposable {
    return clicks()
      .filter { clicksFilter.filterAction() }
      .subscribe { clickAction(this) }
      .disposeOnDestroyView()
  }
}
