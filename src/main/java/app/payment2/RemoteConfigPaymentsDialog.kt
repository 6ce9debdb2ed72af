/*
 * Lets the user pick a payment provider and toggle card remembering, both stored in the remote
 * config section. On open it reads the stored provider and flag to preset the radio group and the
 * checkbox. On confirm it writes the checkbox state as "true" or "false" and the provider key,
 * then dismisses. Closing the dialog any other way writes nothing.
 */
package app.payment2

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ui.base.BaseKodeinDialogFragment
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.domain.contract.DataSource

class RemoteConfigPaymentsDialog : BaseKodeinDialogFragment() {

    private val remoteConfigSection: DataSource.RemoteConfigSection by instance()

    override fun getLayoutRes(): Int = R.layout.dialog_remote_config_payments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreSelections()
        requireView().findViewById<Button>(R.id.buttonActionAdd).setOnClickListener { onConfirmClicked() }
    }

    private fun restoreSelections() = requireView().findViewById<RadioGroup>(R.id.paymentsGroup).run {
        // Any stored value other than "fondy_without_email" preselects rbWayforpay, mirroring
        // getSelectedPaymentMethod, which writes "wfp" whenever rbFondy is unchecked.
        val selectedPaymentId = if (getPaymentType() == "fondy_without_email") R.id.rbFondy else R.id.rbWayforpay
        check(selectedPaymentId)

        requireView().findViewById<CheckBox>(R.id.cbRemoveCard).isChecked = isRememberCardEnabled()
    }

    private fun onConfirmClicked() = with(remoteConfigSection) {
        setRememberCardFlag(getSaveCardFlag())
        setPaymentProvider(getSelectedPaymentMethod())

        dismiss()
    }

    /**
     * Boolean.toString gives "true" or "false", the string form setRememberCardFlag receives.
     */
    private fun getSaveCardFlag(): String = requireView().findViewById<CheckBox>(R.id.cbRemoveCard).isChecked.toString()

    private fun getSelectedPaymentMethod(): String = when {
        requireView().findViewById<RadioButton>(R.id.rbFondy).isChecked -> "fondy_without_email"
        else -> "wfp"
    }

    private fun getPaymentType() = remoteConfigSection.getConfigPaymentSystem()

    private fun isRememberCardEnabled() = remoteConfigSection.isRememberCardEnabled()
}
