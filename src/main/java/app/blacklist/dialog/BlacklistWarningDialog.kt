/*
 * Shows a centered warning dialog about a one-star driver rating, with Back and Yes buttons. Back
 * closes only this dialog. Yes first dismisses the Dismissible registered through setListener, if
 * it is still reachable, and then closes itself. Views are found by ids from ViewIds inside the
 * layout named by getLayoutRes.
 */
package app.blacklist.dialog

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

class BlacklistWarningDialog : BaseKodeinDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sets the rounded background on the dialog window before the content view is created.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setListener(listener: Dismissible) {
        // Held weakly so this dialog does not keep the listener from being garbage collected.
        this.callback = WeakReference(listener)
    }

    override fun getLayoutRes() = R.layout.dialog_warning_add_driver_to_blacklist

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TitleCellView>(ViewIds.titleCell).apply {
            setTextGravity(Gravity.CENTER)
            applyTextStyle()
            setText(LocalizedStrings.getFragmentString(this@BlacklistWarningDialog, R.string.warning_driver_one_star_rate))
        }
        requireView().findViewById<TextCellView>(ViewIds.textCell).apply {
            setTextGravity(Gravity.CENTER)
            setText(LocalizedStrings.getFragmentString(this@BlacklistWarningDialog, R.string.save_the_rate))
        }
        requireView().findViewById<View>(ViewIds.btBack).setDebounceClickListener {
            dismiss()
        }
        requireView().findViewById<View>(ViewIds.btYes).setDebounceClickListener {
            // get() returns null once the listener has been collected, and then only this dialog
            // closes.
            if (::callback.isInitialized) callback.get()?.dismiss()
            dismiss()
        }
    }

    /**
     * Set through setListener; when it is not set (for example on an instance the system
     * recreated), Yes only closes this dialog.
     */
    private lateinit var callback: WeakReference<Dismissible>

    companion object Factory {
        // Returns a dialog with no listener; call setListener first if Yes should close anything
        // else.
        fun create(): BlacklistWarningDialog = BlacklistWarningDialog()
    }
}
