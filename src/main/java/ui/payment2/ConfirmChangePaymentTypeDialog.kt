/*
 * Shows a dialog that asks the user to confirm a change of payment type, with a localized title
 * and two buttons. Each button calls the matching listener method and then dismisses the dialog.
 * setListener must be called before either button is clicked, because callback is lateinit and
 * reading it unset throws UninitializedPropertyAccessException.
 */
package ui.payment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseKodeinDialogFragment
import app.di.ViewIds
import app.localization.LocalizedStrings
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

class ConfirmChangePaymentTypeDialog : BaseKodeinDialogFragment() {

    companion object {
        fun create() = ConfirmChangePaymentTypeDialog()
    }

    /**
     * Held strongly: the screen hands in an anonymous listener that nothing else keeps, and a
     * collected one would leave the confirm doing nothing.
     */
    private lateinit var callback: ConfirmChangeListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sets the rounded background on the dialog window before the base class builds the
        // content view.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutRes() = R.layout.dialog_confirm_change_payment_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TitleCellView>(ViewIds.titleCell).apply {
            setTextGravity(17)
            applyTextStyle()
            setText(
                LocalizedStrings.getFragmentString(
                    this@ConfirmChangePaymentTypeDialog,
                    R.string.orders_change_payment_type_dialog_title
                )
            )
        }

        // The listener runs before dismiss, so it acts while the dialog is still shown.
        requireView().findViewById<View>(ViewIds.btBack).setDebounceClickListener {
            callback.onBackClicked()
            dismiss()
        }

        requireView().findViewById<View>(ViewIds.btGood).setDebounceClickListener {
            callback.onGoodClicked()
            dismiss()
        }

    }

    fun setListener(listener: ConfirmChangeListener) {
        this.callback = listener
    }
}
