/*
 * Asks the user to confirm an evacuation choice in a dialog with a centered title and description.
 * The back button only dismisses the dialog. The confirm button calls the registered
 * ConfirmCallback and then dismisses. Callers create the dialog with newInstance and set the
 * callback with setConfirmCallback before the user taps.
 */
package app.carinfo

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.ViewIds
import app.localization.getFragmentString
import app.ui.base.BaseKodeinDialogFragment
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

class EvacuationCautionDialog : BaseKodeinDialogFragment() {

    /**
     * Set through setConfirmCallback; when it is not set (for example on an instance the system
     * recreated), tapping confirm only dismisses the dialog.
     */
    private lateinit var callback: ConfirmCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The window background is set before the view is created, and the safe call skips this
        // when the fragment has no dialog.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the same view that onViewCreated receives.
        val title = requireView().findViewById<TitleCellView>(ViewIds.titleCell)
        title.setTextGravity(Gravity.CENTER)
        title.applyTextStyle()
        title.text = getFragmentString(R.string.evacuation_md_confirmation_alert_title)

        val description = requireView().findViewById<TextCellView>(ViewIds.descriptionCell)
        description.setTextGravity(Gravity.CENTER)
        description.text = getFragmentString(R.string.evacuation_md_confirmation_alert_description)

        val btBack = requireView().findViewById<View>(ViewIds.btBack)
        btBack.setDebounceClickListener { dismiss() }

        val btGood = requireView().findViewById<View>(ViewIds.btGood)
        // The callback runs before dismiss(), so the listener still sees the dialog attached.
        btGood.setDebounceClickListener {
            if (::callback.isInitialized) callback.onConfirm()
            dismiss()
        }
    }

    /**
     * The layout returned here is where the title, description and button ids are looked up.
     */
    override fun getLayoutRes(): Int = R.layout.dialog_evacuation_md_caution

    fun setConfirmCallback(listener: ConfirmCallback) {
        callback = listener
    }

    interface ConfirmCallback {
        fun onConfirm()
    }

    companion object {
        fun newInstance(): EvacuationCautionDialog {
            return EvacuationCautionDialog()
        }
    }
}
