/*
 * Shows a dialog asking whether to cancel an order, with a centred title, a description, a back
 * button and a yes button. It reports what the user did to a CancelOrderCallback set through
 * newInstance or setCallback. The callback hears onShown each time the view is created, and then
 * an onDismissed reason: "back" when the dialog is cancelled, "no" from the back button, or "yes"
 * followed by onConfirmed from the yes button. Each call first checks that the lateinit field is
 * set and that the weak reference still holds.
 */
package app.cancelorder

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.ViewIds
import app.localization.LocalizedStrings
import app.ui.base.BaseKodeinDialogFragment
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

class CancelOrderDialog : BaseKodeinDialogFragment() {
    /**
     * Held weakly so the dialog does not keep the caller alive; every use goes through get() and
     * skips silently once it is collected, or when it was never set.
     */
    private lateinit var callback: WeakReference<CancelOrderCallback>

    companion object {
        // The callback is not saved in arguments, so a dialog recreated by the system lacks it and
        // reports nothing.
        fun newInstance(listener: CancelOrderCallback) = CancelOrderDialog()
            .apply {
                setCallback(listener)
            }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_cancel_order

    /**
     * Runs when the dialog is cancelled by a back press or an outside touch, not on the dismiss()
     * calls below, so the button paths never also report "back".
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (::callback.isInitialized) callback.get()?.onDismissed("back")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window background is set before super builds the view. dialog is null when the
        // fragment is shown embedded rather than as a dialog, and then this step is skipped.
        dialog?.also {
            it.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        }

        // Fires on every view creation, so a recreated view reports onShown again.
        if (::callback.isInitialized) callback.get()?.onShown()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TitleCellView>(ViewIds.titleCell).apply {
            textGravity = Gravity.CENTER
            applyTextStyle()
            text = LocalizedStrings.getFragmentString(this@CancelOrderDialog, R.string.cancel_order_dialog_title)
        }

        requireView().findViewById<TextCellView>(ViewIds.descriptionCell).apply {
            textGravity = Gravity.CENTER
            text = LocalizedStrings.getFragmentString(this@CancelOrderDialog, R.string.cancel_order_dialog_description)
        }

        val btBack = requireView().findViewById<View>(ViewIds.btBack)
        btBack.setDebounceClickListener {
            if (::callback.isInitialized) callback.get()?.onDismissed("no")
            dismiss()
        }

        val btYes = requireView().findViewById<View>(ViewIds.btYes)
        btYes.setDebounceClickListener {
            // onDismissed comes before onConfirmed, so the caller sees the reason first. dismiss()
            // runs only after both calls.
            if (::callback.isInitialized) callback.get()?.onDismissed("yes")
            if (::callback.isInitialized) callback.get()?.onConfirmed()
            dismiss()
        }
    }

    fun setCallback(callback: CancelOrderCallback) {
        this.callback = WeakReference(callback)
    }
}
