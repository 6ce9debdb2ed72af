/*
 * Shows a confirmation dialog for account deletion in one of two variants, chosen by a status
 * stored in its arguments. newInstance keeps a weak reference to the callback and writes the
 * status into the arguments Bundle when one is given. onViewCreated reads that status back, picks
 * the title, description and action-button strings, and connects both buttons to the callback.
 * Because the callback is held weakly, a listener that has already been collected receives no
 * calls.
 */
package app.deleteaccount

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.di.ViewIds
import app.intent.getRiderHasCompletedOrdersAsDriverState
import app.intent.putRiderHasCompletedOrdersAsDriverState
import app.localization.getFragmentString
import app.ui.base.BaseKodeinDialogFragment
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

class DeleteAccountDialog : BaseKodeinDialogFragment() {

    /**
     * Must be assigned through setCallback before either button handler runs, because reading an
     * unassigned lateinit property throws.
     */
    private lateinit var callback: WeakReference<DeleteAccountCallback>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getRiderHasCompletedOrdersAsDriverState()
        // Only Success selects the positive-balance texts. Error and a missing status both fall
        // through to the default delete texts.
        val res = if (type == DeleteAccountResult.Status.Done.Success) {
            Triple(
                R.string.delete_account_alert_rider_has_a_positive_balance_on_the_drivers_account_title,
                R.string.delete_account_alert_rider_has_a_positive_balance_on_the_drivers_account_description,
                R.string.common_alert_contact_action
            )
        } else {
            Triple(
                R.string.delete_account_alert_title,
                R.string.delete_account_alert_description,
                R.string.common_alert_delete_action
            )
        }
        (view.findViewById<TitleCellView>(ViewIds.tvTitle) as TextCellView).apply {
            setTextGravity(Gravity.CENTER)
            applyTextStyle()
            text = getFragmentString(res.first)
        }
        view.findViewById<TextCellView>(ViewIds.tvDescription).apply {
            setTextGravity(Gravity.CENTER)
            text = getFragmentString(res.second)
        }
        view.findViewById<View>(ViewIds.btBack).setDebounceClickListener {
            // Passes true only for Success, so Error and a missing status both report false.
            callback.get()?.onBackClicked(type == DeleteAccountResult.Status.Done.Success)
            dismiss()
        }
        view.findViewById<Button>(ViewIds.btAction).apply {
            text = getFragmentString(res.third)
            setDebounceClickListener {
                // The dialog is dismissed before the callback is notified. Any non-null status,
                // whether Success or Error, leads to contact support, and only a missing status
                // leads to deletion.
                dismiss()
                if (type != null) {
                    callback.get()?.onContactSupportClicked()
                } else {
                    callback.get()?.onDeleteAccountClicked()
                }
            }
        }
    }

    override fun getLayoutRes() = R.layout.dialog_delete_account

    fun setCallback(listener: DeleteAccountCallback) {
        callback = WeakReference(listener)
    }

    companion object {
        fun newInstance(listener: DeleteAccountCallback, type: DeleteAccountResult.Status.Done?) = DeleteAccountDialog().apply {
            setCallback(listener)
            // When type is null, the Bundle stays empty and the getter in onViewCreated yields
            // null.
            arguments = Bundle(1).apply { type?.let { putRiderHasCompletedOrdersAsDriverState(it) } }
        }
    }
}
