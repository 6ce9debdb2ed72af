/*
 * A settings dialog that reads two payment options through RemoteConfigProvider into its controls
 * and writes them back when OK is pressed. restoreSettings fills the payment-system radio group
 * and the checkbox from stored values. The OK handler turns both controls back into strings,
 * stores each with updateSetting and then dismisses.
 */
package ua.com.renritra.screen.payment.addcard.cardio

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.dialog_remote_config_payments.*
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.data.util.remoteconfig.RemoteConfigKeys
import ua.com.renritra.data.util.remoteconfig.RemoteConfigProvider
import ua.com.renritra.screen.base.BaseDialog

class RemoteConfigPaymentsDialog : BaseDialog() {

    private val remoteConfigProvider: RemoteConfigProvider by instance()
    override val layoutRes: Int
        get() = R.layout.dialog_remote_config_payments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before any click is possible, so the controls show the stored values; without
        // it, OK would save whatever the layout preselects.
        restoreSettings()

        btOk.setOnClickListener {
            remoteConfigProvider.updateSetting(RemoteConfigKeys.EVRIVEL_PAYMENT_METHOD, getClicksFilter())
            remoteConfigProvider.updateSetting(
                RemoteConfigKeys.PAYMENT_METHOD_CONFIG, readPaymentSystemSelection())
            dismiss()
        }
    }

    /**
     * Boolean.toString gives "true" or "false", which is written under the same key that
     * getEvrivelPaymentMethodSetting reads as a boolean.
     */
    private fun getClicksFilter() =
        cbUseEvrivel.isChecked.toString()

    private fun readPaymentSystemSelection() =
        if (rbFondy.isChecked) "fondy_without_email" else "wfp"

    private fun restoreSettings() {
        // Only an exact "fondy_without_email" selects rbFondy; any other stored value picks
        // rbWayforpay, so pressing OK then writes "wfp".
        rgPaymentSystem.check(
            if (getPaymentMethodConfig() == "fondy_without_email") R.id.rbFondy else R.id.rbWayforpay
        )
        cbUseEvrivel.isChecked = getEvrivelPaymentMethodSetting()
    }

    private fun getEvrivelPaymentMethodSetting() =
        remoteConfigProvider.getSettingBoolean(RemoteConfigKeys.EVRIVEL_PAYMENT_METHOD)

    private fun getPaymentMethodConfig() =
        remoteConfigProvider.getSettingString(RemoteConfigKeys.PAYMENT_METHOD_CONFIG)
}
