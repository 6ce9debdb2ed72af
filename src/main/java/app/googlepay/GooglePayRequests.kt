/*
 * Builds Google Pay API version 2 JSON requests and handles their results. Both the readiness
 * request and the payment-data request copy the shared base object and add a card payment method.
 * That method's auth methods and networks come from remote settings, falling back to built-in
 * constants. Only the payment-data request adds the gateway tokenization spec, transaction info
 * and merchant info. checkIsReadyToPay turns every outcome, including JSON errors and failed
 * tasks, into a boolean callback, while the two handle methods unpack the activity result Intent
 * into a GooglePayRequest or a logged status code.
 */
package app.googlepay

import android.app.Activity
import android.content.Intent
import app.payment.GooglePayRequest
import app.ui.CrashlyticsLogger
import app.util.isNullOrEmpty
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import payment2.GooglePayRemoteSettings
import ua.com.renritra.base.data.util.GsonUtil
import ua.com.renritra.util.googlepay.GooglePayConstants

object GooglePayRequests {

  private val allowedAuthMethods: JSONArray = JSONArray(GooglePayConstants.SUPPORTED_METHODS)

  private val allowedCardNetworks: JSONArray = JSONArray(GooglePayConstants.SUPPORTED_NETWORKS)

  /**
   * Shared template; both request builders copy it through toString before adding fields, so it is
   * never mutated.
   */
  private val baseRequest: JSONObject = JSONObject().apply {
    put("apiVersion", 2)
    put("apiVersionMinor", 0)
  }

  private fun cardPaymentMethod(
    googlePayRemoteConfig: GooglePayRemoteSettings
  ): JSONObject = JSONObject().apply {
    val paymentMethodParameters = JSONObject().apply {
      put(
        "allowedAuthMethods",
        toJsonArray(googlePayRemoteConfig.allowedAuthMethods, allowedAuthMethods)
      )
      put(
        "allowedCardNetworks",
        toJsonArray(googlePayRemoteConfig.allowedCardNetworks, allowedCardNetworks)
      )
      put("billingAddressRequired", false)
    }
    put("type", "CARD")
    put("parameters", paymentMethodParameters)
  }

  /**
   * Used only for the payment-data request; the readiness request sends the card method without
   * tokenization.
   */
  private fun cardPaymentMethodWithToken(
    googlePayRemoteConfig: GooglePayRemoteSettings
  ): JSONObject {
    val baseCardPaymentMethod = cardPaymentMethod(googlePayRemoteConfig)
    baseCardPaymentMethod.put(
      "tokenizationSpecification",
      tokenizationSpecification(googlePayRemoteConfig)
    )
    return baseCardPaymentMethod
  }

  private fun tokenizationSpecification(
    googlePayRemoteConfig: GooglePayRemoteSettings
  ) = JSONObject().apply {
    put("type", "PAYMENT_GATEWAY")
    put("parameters", JSONObject(gatewayParameters(googlePayRemoteConfig)))
  }

  /**
   * A null or empty list falls back to the default, so a null allowedAuthMethods in the config
   * yields the SUPPORTED_METHODS array.
   */
  private fun <T> toJsonArray(list: List<T>?, array: JSONArray): JSONArray {
    return if (!list.isNullOrEmpty()) JSONArray(list!!) else array
  }

  private fun gatewayParameters(
    merchantConfig: GooglePayRemoteSettings
  ): Map<String, String> {
    // The gateway name is lowercased before sending, so a config value "ABC" goes out as "abc".
    val gateway = merchantConfig.gateway.lowercase()
    return mapOf(
      "gateway" to gateway,
      "gatewayMerchantId" to merchantConfig.gatewayMerchantId
    )
  }

  /**
   * Only "debug" and "qa" select the test environment; null or any other string selects
   * production.
   */
  private fun environmentFor(buildType: String?): Int = when (buildType) {
    "debug", "qa" -> WalletConstants.ENVIRONMENT_TEST
    else -> WalletConstants.ENVIRONMENT_PRODUCTION
  }

  private fun merchantInfo(merchantConfig: GooglePayRemoteSettings): JSONObject =
    JSONObject().apply {
      put("merchantName", merchantConfig.merchantName)
      put("merchantId", merchantConfig.merchantId)
    }

  private fun transactionInfo(cost: String, currencyCode: String): JSONObject =
    JSONObject().apply {
      put("totalPrice", cost)
      put("totalPriceStatus", "FINAL")
      put("currencyCode", currencyCode)
    }

  private fun onTaskCompleted(
    callback: (Boolean) -> Unit,
    completedTask: Task<Boolean>
  ) {
    // A failed task and a successful null result both report false, but only a failure logs its
    // exception.
    when {
      completedTask.isSuccessful -> {
        callback(completedTask.result ?: false)
      }
      else -> {
        callback(false)
        completedTask.exception?.let { CrashlyticsLogger.logError(it) }
      }
    }
  }

  private fun isReadyToPayRequest(
    googlePayRemoteConfig: GooglePayRemoteSettings
  ): JSONObject {
    val isReadyToPayRequest = JSONObject(baseRequest.toString())
    isReadyToPayRequest.put(
      "allowedPaymentMethods",
      JSONArray().put(cardPaymentMethod(googlePayRemoteConfig))
    )
    return isReadyToPayRequest
  }

  fun createPaymentsClient(activity: Activity, buildType: String): PaymentsClient {
    val walletOptions = Wallet.WalletOptions.Builder()
      .setEnvironment(environmentFor(buildType))
      .build()
    return Wallet.getPaymentsClient(activity, walletOptions)
  }

  fun paymentDataRequest(
    googlePayRemoteConfig: GooglePayRemoteSettings,
    currencyCode: String
  ): JSONObject {
    // Copying the base keeps this request's extra fields out of the shared template and out of
    // later readiness requests.
    val paymentDataRequest = JSONObject(baseRequest.toString())
    // Always pass '1' as the payment price
    val cost = "1"
    paymentDataRequest.put(
      "allowedPaymentMethods",
      JSONArray().put(cardPaymentMethodWithToken(googlePayRemoteConfig))
    )
    paymentDataRequest.put("transactionInfo", transactionInfo(cost, currencyCode))
    paymentDataRequest.put("merchantInfo", merchantInfo(googlePayRemoteConfig))
    paymentDataRequest.put("emailRequired", true)
    return paymentDataRequest
  }

  fun handlePaymentDataError(intent: Intent?) {
    val status = AutoResolveHelper.getStatusFromIntent(intent)
    // A missing status, for example from a null intent, logs nothing.
    status?.let {
      CrashlyticsLogger.logMessage(
        "GooglePay paymentDataFailed " + String.format("Error code: %d", it.statusCode)
      )
    }
  }

  fun handlePaymentData(intent: Intent?, callback: (GooglePayRequest) -> Unit) {
    // Any missing step, whether a null intent, no PaymentData or null JSON, ends quietly without
    // calling the callback.
    intent?.let {
      PaymentData.getFromIntent(it)?.let { paymentData ->
        paymentData.toJson()?.let { data ->
          val answer: GooglePayRequest = GsonUtil.getGson().fromJson(
            data,
            GooglePayRequest::class.java
          )
          callback.invoke(answer)
        }
      }
    }
  }

  fun checkIsReadyToPay(
    activity: Activity,
    paymentsClient: PaymentsClient,
    googlePayRemoteConfig: GooglePayRemoteSettings,
    callback: (Boolean) -> Unit
  ) {
    // A JSON error while building the request reports false synchronously; otherwise the callback
    // runs later through a listener registered against the activity.
    try {
      val isReadyToPayJson = isReadyToPayRequest(googlePayRemoteConfig)
      CrashlyticsLogger.logKeyValue("googlepay", isReadyToPayJson.toString())
      val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
      paymentsClient.isReadyToPay(request)
        .addOnCompleteListener(activity) { onTaskCompleted(callback, it) }
    } catch (e: JSONException) {
      callback.invoke(false)
      CrashlyticsLogger.logError(e)
    }
  }
}
