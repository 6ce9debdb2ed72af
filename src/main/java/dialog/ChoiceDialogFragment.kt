/*
 * Shows a two-button choice dialog and reports confirmation to an OrderActionsListener. After
 * create, the caller registers the listener with setCallback. onViewCreated then wires cancel to a
 * plain dismiss and confirm to notifyCallbackAndDismiss, which notifies the listener and then
 * closes the dialog.
 */
package dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.ui.base.BaseKodeinDialogFragment
import java.lang.ref.WeakReference
import listener.OrderActionsListener
import app.di.ViewIds as IdResources
import app.di2.LayoutIds

class ChoiceDialogFragment : BaseKodeinDialogFragment() {

    /**
     * Lateinit: confirming before setCallback only dismisses; a collected listener is skipped silently.
     */
    private lateinit var callback: WeakReference<OrderActionsListener>

    override fun getLayoutRes(): Int = LayoutIds.dialogChoice

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
    }

    /**
     * Replaces any earlier listener. Only a weak reference is kept, so the caller has to hold the
     * listener itself.
     */
    fun setCallback(listener: OrderActionsListener) {
        callback = WeakReference(listener)
    }

    private fun bindButtons() {
        requireView().findViewById<Button>(IdResources.btCancel).apply {
            setOnClickListener { onCancelClick(it) }
        }

        requireView().findViewById<Button>(IdResources.btConfirm).apply {
            setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        notifyCallbackAndDismiss()
    }

    private fun notifyCallbackAndDismiss() {
        // The isInitialized check stops an unset callback from throwing
        // UninitializedPropertyAccessException.
        if (::callback.isInitialized) callback.get()?.onConfirmed()
        dismiss()
    }

    companion object {
        fun create() : ChoiceDialogFragment {
            return ChoiceDialogFragment()
        }
    }
}
