/*
 * Confirmation dialog with a back and a yes button for too many cancellations. onViewCreated
 * centres the title and message and fills them and both button labels from localized strings. Back
 * only dismisses, while yes first notifies the listener given to setCallback and then dismisses.
 * The listener is held through a WeakReference, so the dialog does not keep it alive.
 */
package app.timer

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.cancellations.TooManyCancellationsListener
import app.di.ViewIds
import app.localization.LocalizedStrings
import app.ui.base.BaseKodeinDialogFragment
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

class TooManyCancellationsDialog : BaseKodeinDialogFragment() {

    companion object {
        fun create(): TooManyCancellationsDialog {
            return TooManyCancellationsDialog()
        }
    }

    /**
     * lateinit, so setCallback must be called before yes is clicked, or reading callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: WeakReference<TooManyCancellationsListener>

    override fun getLayoutRes(): Int = R.layout.dialog_common_back_yes

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // set rounded background
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first so the view exists, because each lookup below casts to a non-null type and
        // throws if the id is missing.
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(ViewIds.tmTitle) as TitleCellView).run {
            setTextGravity(Gravity.CENTER)
            applyTextStyle()
            setText(LocalizedStrings.getFragmentString(this@TooManyCancellationsDialog,
                    R.string.too_many_cancellations_alert_title))
        }
        (this.view?.findViewById<View>(ViewIds.tvMessage) as TextCellView).run {
            setTextGravity(Gravity.CENTER)
            setText(LocalizedStrings.getFragmentString(this@TooManyCancellationsDialog,
                    R.string.too_many_cancellations_alert_subtitle))
        }
        (this.view?.findViewById<View>(ViewIds.btBack) as Button).run {
            text = LocalizedStrings.getFragmentString(this@TooManyCancellationsDialog,
                    R.string.too_many_cancellations_back_button_title)
            setDebounceClickListener { dismiss() }
        }
        (this.view?.findViewById<View>(ViewIds.btYes) as Button).run {
            text = LocalizedStrings.getFragmentString(this@TooManyCancellationsDialog,
                    R.string.too_many_cancellations_confirm_button_title)
            setDebounceClickListener {
                // get() returns null once the listener has been collected, so onConfirm is
                // skipped, but the dialog still dismisses.
                callback.get()?.onConfirm()
                dismiss()
            }
        }
    }

    fun setCallback(listener: TooManyCancellationsListener) {
        // Replaces any earlier listener, so only the latest one is notified.
        callback = WeakReference(listener)
    }
}
