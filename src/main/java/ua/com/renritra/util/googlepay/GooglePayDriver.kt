/*
 * Connects one activity to Google Pay: it takes its dependencies from the activity's Kodein
 * container, decides whether Google Pay can be offered, and launches the payment sheet.
 * checkGooglePay combines a remote enabled flag with the client's asynchronous isReadyToPay
 * answer. It stores the outcome in googlePayEnabled and in the payment section.
 * requestForCurrentActivity builds a payment request from the remote settings and the user's
 * currency. It then hands the task to AutoResolveHelper, and the result returns to the activity
 * under the given request code.
 */
package ua.com.renritra.util.googlepay

import android.app.Activity
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.wallet.GooglePayRemoteSettings
import ua.com.renritra.domain.usecase.payment.googlepay.GetGooglePayRemoteConfigEnabledUseCase
import ua.com.renritra.domain.usecase.payment.googlepay.GetGooglePayRemoteConfigUseCase

class GooglePayDriver(private val activity: Activity) : KodeinAware {

    override val kodein: Kodein by closestKodein(activity)

    private val getGooglePayRemoteConfigEnabledUseCase by instance<GetGooglePayRemoteConfigEnabledUseCase>()
    private val getGooglePayRemoteConfigUseCase by instance<GetGooglePayRemoteConfigUseCase>()
    private val paymentSection by instance<DataSource.PaymentSection>()
    private val userDataSection by instance<DataSource.UserDataSection>()

    /**
     * Starts from the value the payment section already held, so it can be out of date until
     * checkGooglePay completes.
     */
    var googlePayEnabled = paymentSection.googlePayEnabled()
        private set

    /**
     * One client per driver, built once at construction for the production environment.
     */
    private val paymentsClient: PaymentsClient = GooglePayUtil.createPaymentsClient(activity)

    /**
     * Keeps the field, the stored value and the callback in step, so the callback always gets the
     * value just stored.
     */
    private fun updateGooglePayEnabled(enabled: Boolean, callback: ((Boolean) -> Unit)?) {
        googlePayEnabled = enabled
        paymentSection.updateGooglePayEnabled(googlePayEnabled)
        callback?.invoke(googlePayEnabled)
    }

    private val countryInfo: CountryInfo
        get() = userDataSection.getCountryInfo()

    fun checkGooglePay(callback: ((Boolean) -> Unit)? = null) {
        if (isGooglePayRemoteEnabled) {
            GooglePayUtil.checkIsReadyGooglePay(activity, paymentsClient, fetchRemoteSettings()!!) {
                // The remote flag is checked again when the asynchronous answer arrives, so a flag
                // switched off in the meantime still gives false.
                updateGooglePayEnabled(it && isGooglePayRemoteEnabled, callback)
            }
        } else {
            updateGooglePayEnabled(false, callback)
        }
    }

    private val isGooglePayRemoteEnabled: Boolean
        get() = getGooglePayRemoteConfigEnabledUseCase.execute()

    fun requestForCurrentActivity(requestCode: Int) {
        val paymentDataRequest = PaymentDataRequest.fromJson(
            GooglePayUtil.getPaymentDataRequest(fetchRemoteSettings()!!, countryInfo.currencyCode).toString()
        )
        // If fromJson returns null, nothing is launched and the activity receives no result.
        paymentDataRequest?.let { paymentsClient.loadPaymentData(it) }
            ?.let { AutoResolveHelper.resolveTask(it, activity, requestCode) }
    }

    private fun fetchRemoteSettings(): GooglePayRemoteSettings? = getGooglePayRemoteConfigUseCase.execute()
}
