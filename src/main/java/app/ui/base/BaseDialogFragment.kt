package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.ui.CrashlyticsLogger
import z9.a_2
import z9.c_2

abstract class BaseDialogFragment : AppCompatDialogFragment() {

  private val stopDisposables = a_2()
  private val destroyDisposables = a_2()
  private val destroyViewDisposables = a_2()

  protected lateinit var containerView: View

  protected fun logError(e: Throwable) {
    CrashlyticsLogger.instance.logError(e)
  }

  abstract fun getLayoutRes(): Int

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Inflated with a null parent, so the root's layout params are dropped and the dialog hosts
    // the view.
    containerView = LayoutInflater.from(context).inflate(getLayoutRes(), null)

    return AlertDialog.Builder(requireContext())
      .setView(containerView)
      .create()
  }

  // Reuses the view inflated for the dialog
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Returns the view already set on the dialog instead of inflating a second copy.
    return containerView
  }

  override fun onDestroy() {
    // Clears subscriptions before the superclass tears the fragment down.
    destroyDisposables.d()
    super.onDestroy()
  }

  override fun onDestroyView() {
    // Runs before the view is released so subscriptions stop touching views that are gone.
    destroyViewDisposables.d()
    super.onDestroyView()
  }

  override fun onStop() {
    stopDisposables.d()
    super.onStop()
  }

  /**
   * Returns the same subscription so the call can end a chain.
   */
  protected fun c_2.disposeOnDestroyView(): c_2 {
    destroyViewDisposables.a(this)
    return this
  }

  protected fun c_2.disposeOnDestroy(): c_2 {
    destroyDisposables.a(this)
    return this
  }

  protected fun c_2.disposeOnStop(): c_2 {
    stopDisposables.a(this)
    return this
  }
}
