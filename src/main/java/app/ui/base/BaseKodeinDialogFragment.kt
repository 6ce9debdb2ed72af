package app.ui.base

import android.view.View
import ua.evrivel.base.BaseActivity
import app.util3.Throttle
import org.kodein.di.KodeinAware
import z9.c_2

abstract class BaseKodeinDialogFragment : BaseDialogFragment(), KodeinAware {

  override val kodein by vc.a_2.a(this)

  /**
   * Read on first click, so the fragment must be attached to a BaseActivity by then.
   */
  private val clicksFilter: Throttle by lazy(LazyThreadSafetyMode.NONE) { (activity as BaseActivity).provideClicksFilter() }

  /**
   * Clicks the throttle rejects are dropped, and the subscription ends with the view.
   */
  protected fun View.setDebounceClickListener(clickAction: (View) -> Unit): c_2 {
    return f6.a_2.a(this)
      .filter { clicksFilter.filterAction() }
      .subscribe { clickAction(this) }
      .disposeOnDestroyView()
  }
}
