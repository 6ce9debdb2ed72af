/*
 * Inflates a subclass-supplied layout once, wraps it in an AlertDialog, and hands the same view
 * back from onCreateView. Rx subscriptions registered through the disposeOn extensions are cleared
 * in the matching lifecycle callback, before the superclass call.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.ui.CrashlyticsLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseDialogFragment : AppCompatDialogFragment() {

  /**
   * These are cleared rather than disposed in the callbacks below. Each container therefore stays
   * usable and accepts new subscriptions after the fragment restarts or recreates its view.
   */
  private val stopDisposables = CompositeDisposable()
  private val destroyDisposables = CompositeDisposable()
  private val destroyViewDisposables = CompositeDisposable()

  protected lateinit var containerView: View

  protected fun logError(e: Throwable) {
    CrashlyticsLogger.logError(e)
  }

  abstract fun getLayoutRes(): Int

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    containerView = LayoutInflater.from(context).inflate(getLayoutRes(), null)

    return AlertDialog.Builder(requireContext())
      .setView(containerView)
      .create()
  }

  // Reuses the view inflated for the dialog
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // onCreateDialog runs before onCreateView, so containerView is already set here. Reading it
    // earlier would throw because it is lateinit.
    return containerView
  }

  override fun onDestroy() {
    destroyDisposables.clear()
    super.onDestroy()
  }

  override fun onDestroyView() {
    destroyViewDisposables.clear()
    super.onDestroyView()
  }

  override fun onStop() {
    stopDisposables.clear()
    super.onStop()
  }

  /**
   * Returns the receiver so the call chains straight after subscribe.
   */
  protected fun Disposable.disposeOnDestroyView(): Disposable {
    destroyViewDisposables.add(this)
    return this
  }

  protected fun Disposable.disposeOnDestroy(): Disposable {
    destroyDisposables.add(this)
    return this
  }

  protected fun Disposable.disposeOnStop(): Disposable {
    stopDisposables.add(this)
    return this
  }
}
