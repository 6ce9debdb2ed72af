/*
 * Confirmation dialog about the fare charged for cancelling a pool order. newInstance stores the
 * fare in the arguments, and onViewCreated formats it into the description. The Yes button
 * notifies the listener given through setCallback and then dismisses, while Back only dismisses.
 * Both buttons use debounced click listeners.
 */
package ua.com.renritra.screen.activeorder

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.dialog_cancel_pool_active_order.*

import ua.com.renritra.R
import ua.com.renritra.interfaces.OnCancelPoolDialogListener
import ua.com.renritra.screen.base.BaseDialog
import ua.com.renritra.util.bundle.cancellationFare
import ua.com.renritra.util.bundle.setCancellationFare
import ua.com.renritra.util.getStringL

class CancelPoolActiveOrderDialog : BaseDialog() {

    /**
     * Weak so the dialog does not keep the listener alive; if setCallback has not run, e.g. after
     * the dialog is recreated, Yes only dismisses.
     */
    private lateinit var callback: WeakReference<OnCancelPoolDialogListener>

    override val layoutRes: Int
        get() = R.layout.dialog_cancel_pool_active_order

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists when onCreateView runs, so its window can get the rounded
        // background before the base class inflates the content.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when there are no arguments or no fare, e.g. when the dialog was built
        // without newInstance.
        val cancellationFare = arguments?.cancellationFare ?: 0
        tTitle.setTextGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        tTitle.makeBold()
        tTitle.text = getStringL(R.string.pool_penalty_for_cancellation_title)
        tDescription.setTextGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        // The fare fills the placeholder of the localized description format, e.g. a fare of 25 is
        // written into the text as 25.
        tDescription.text = String.format(
            getStringL(R.string.pool_penalty_for_cancellation_description),
            cancellationFare
        )
        btBack.setDebounceClickListener {
            dismiss()
        }
        btYes.setDebounceClickListener {
            // get() returns null once the listener has been garbage-collected, in which case Yes
            // only dismisses, as it does before setCallback.
            if (::callback.isInitialized) callback.get()?.onCancelPoolClick()
            dismiss()
        }
    }

    /**
     * Must be called on each new instance for Yes to reach the listener, because the reference is
     * a plain field that is not kept in the arguments.
     */
    fun setCallback(listener: OnCancelPoolDialogListener) {
        callback = WeakReference(listener)
    }

    companion object {

        fun newInstance(cancellationFare: Int): CancelPoolActiveOrderDialog {
            val instance = CancelPoolActiveOrderDialog()
            // The bundle is sized for its single entry, the fare.
            val args = Bundle(1)
            args.setCancellationFare(cancellationFare)
            instance.arguments = args
            return instance
        }
    }
}
