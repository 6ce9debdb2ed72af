/*
 * Decides whether Google Pay can be offered from an activity and opens the payment sheet.
 * Dependencies come from the Kodein container closest to the activity. launchPayment combines a
 * remote-config check, an active user session and the Wallet readiness check, then stores the
 * outcome in the payment section and passes it to an optional callback. requestPaymentData builds
 * a request from the same config and the user's currency code, and AutoResolveHelper reports the
 * result back to the activity under the given request code.
 */
package app.googlepay

import android.app.Activity
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import payment2.GooglePayRemoteSettings
import app.info.AppInfo
import app.payment.model.AppRepository
import ua.com.renritra.domain.contract.DataSource as BaseDataSource
import app.googlepay.payment.PaymentMethodAvailability
import app.googlepay.payment.PaymentInfoProvider
import org.kodein.di.android.closestKodein

class GooglePayHandler(private val activity: Activity) : KodeinAware {

  override val kodein: Kodein by closestKodein(activity)

  private val getGooglePayRemoteConfigEnabledUseCase: PaymentMethodAvailability by instance()
  private val getGooglePayRemoteConfigUseCase: PaymentInfoProvider by instance()
  private val paymentSection: BaseDataSource.PaymentSection by instance()
  private val userDataSection: BaseDataSource.UserDataSection by instance()
  private val appDataProvider: AppInfo by instance()
  private val userSection: AppRepository.RiderRepository by instance()
  private val paymentRepository: AppRepository.PaymentRepository by instance()

  /**
   * Starts from the last stored value, so isEnabled has an answer before any readiness check
   * finishes.
   */
  private var enabled: Boolean = paymentSection.googlePayEnabled()
  private val paymentsClient: PaymentsClient = GooglePayRequests.createPaymentsClient(
    activity,
    appDataProvider.getApiBaseUrl()
  )

  fun isEnabled(): Boolean = enabled

  /** Checks again whether Google Pay can be used (without the auth config), then tells update. */
  fun updateEnabled(update: (Boolean) -> Unit) = launchPayment(update = update)

  private fun updateEnabled(value: Boolean, update: ((Boolean) -> Unit)?) {
    enabled = value
    paymentSection.updateGooglePayEnabled(enabled)
    update?.invoke(enabled)
  }

  /**
   * If the config or session check fails, the flag is cleared at once without asking Wallet;
   * otherwise the result arrives later through the task listener.
   */
  fun launchPayment(requiresAuth: Boolean = false, update: ((Boolean) -> Unit)? = null) {
    if (checkRemoteConfig(requiresAuth) && isFeatureEnabled()) {
      // Relies on getPaymentMethod returning a config whenever canUse passed for the same
      // requiresAuth; a null here throws.
      val config = getGooglePayConfig(requiresAuth)!!
      GooglePayRequests.checkIsReadyToPay(activity, paymentsClient, config) { result ->
        updateEnabled(result && checkRemoteConfig(requiresAuth), update)
        paymentRepository.setGooglePayEnabled(result)
      }
    } else {
      updateEnabled(false, update)
    }
  }

  fun requestPaymentData(requestCode: Int, requiresAuth: Boolean = false) {
    // Throws if the provider has no config for requiresAuth.
    val settings = getGooglePayConfig(requiresAuth)!!
    val req = GooglePayRequests.paymentDataRequest(settings, getUserKey())
    AutoResolveHelper.resolveTask(
      paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(req.toString())),
      activity,
      requestCode
    )
  }

  private fun getGooglePayConfig(requiresAuth: Boolean): GooglePayRemoteSettings? {
    return getGooglePayRemoteConfigUseCase.getPaymentMethod(requiresAuth)
  }
  private fun getUserKey(): String {
    return userDataSection.getCountryInfo().currencyCode
  }
  private fun isFeatureEnabled(): Boolean {
    return userSection.hasActiveUserSession()
  }
  private fun checkRemoteConfig(requiresAuth: Boolean): Boolean {
    return getGooglePayRemoteConfigEnabledUseCase.canUse(requiresAuth) == true
  }
}
