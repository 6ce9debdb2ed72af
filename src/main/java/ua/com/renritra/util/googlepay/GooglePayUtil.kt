/*
 * Builds the Google Pay API version 2.0 JSON requests and reads the responses. A card payment
 * method is built from the remote settings, falling back to the constant lists. The readiness
 * request carries that method bare, while the payment data request adds gateway tokenization,
 * transaction info, merchant info and an email requirement. checkIsReadyGooglePay reports
 * readiness through PaymentCompletionListener. handleError and handlePaymentSuccess read the
 * Intent returned to the activity after AutoResolveHelper.
 */
package ua.com.renritra.util.googlepay

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnCompleteListener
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
import ua.com.renritra.data.util.GsonUtil
import ua.com.renritra.domain.models.wallet.GooglePayRemoteSettings
import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest
import ua.com.renritra.domain.util.isNullOrEmpty
import ua.com.renritra.util.EvrivelLogger

object GooglePayUtil {

    /**
     * Each payment flow uses a distinct code so the activity's result handling can tell the four
     * flows apart. These codes must not clash with the activity's other request codes.
     */
    const val LOAD_PAYMENT_DATA_REQUEST_CODE_ORDER_FLOW = 991
    const val LOAD_PAYMENT_DATA_REQUEST_CODE_ACTIVE_ORDER = 992
    const val LOAD_PAYMENT_DATA_REQUEST_CODE_DEBT = 993
    const val LOAD_PAYMENT_DATA_REQUEST_CODE_TIPS = 994

    private val supportedMethodsArray = JSONArray(GooglePayConstants.SUPPORTED_METHODS)
    private val supportedNetworksArray = JSONArray(GooglePayConstants.SUPPORTED_NETWORKS)

    /**
     * Shared template that is never changed in place: each request copies it through toString
     * before adding its own keys.
     */
    private val baseRequest = JSONObject().apply {
        put(GooglePayConstants.Keys.API_VERSION, 2)
        put(GooglePayConstants.Keys.API_VERSION_MINOR, 0)
    }

    /**
     * totalPrice is sent as a string, and FINAL marks the amount as not going to change.
     */
    private fun createTransactionInfo(totalPrice: String, currencyCode: String): JSONObject {
        return JSONObject().apply {
            put(GooglePayConstants.Keys.TOTAL_PRICE, totalPrice)
            put(GooglePayConstants.Keys.TOTAL_PRICE_STATUS, GooglePayConstants.FINAL)
            put(GooglePayConstants.Keys.CURRENCY_CODE, currencyCode)
        }
    }

    /**
     * Adds tokenization on top of the plain card method. The readiness request uses the card
     * method without this part.
     */
    private fun createGatewayPaymentMethod(googlePayConfig: GooglePayRemoteSettings): JSONObject {
        return createCardPaymentMethod(googlePayConfig).apply {
            put(GooglePayConstants.Keys.TOKENIZATION_SPECIFICATION, createTokenizationSpecification(googlePayConfig))
        }
    }

    private fun createTokenizationSpecification(googlePayConfig: GooglePayRemoteSettings): JSONObject {
        return JSONObject().apply {
            put(GooglePayConstants.Keys.TYPE, GooglePayConstants.PAYMENT_GATEWAY)
            put(GooglePayConstants.Keys.PARAMETERS, JSONObject(createGatewayParameters(googlePayConfig)))
        }
    }

    /**
     * The gateway name is lowercased, so "ExampleGateway" is sent as "examplegateway"; the
     * merchant id is sent as given.
     */
    private fun createGatewayParameters(googlePayConfig: GooglePayRemoteSettings): Map<String, String?> {
        return mapOf(
            GooglePayConstants.Keys.GATEWAY to googlePayConfig.gateway.lowercase(),
            GooglePayConstants.Keys.GATEWAY_MERCHANT_ID to googlePayConfig.gatewayMerchantId
        )
    }

    private fun createMerchantInfo(googlePayConfig: GooglePayRemoteSettings): JSONObject {
        return JSONObject().apply {
            put(GooglePayConstants.Keys.MERCHANT_NAME, googlePayConfig.merchantName)
            put(GooglePayConstants.Keys.MERCHANT_ID, googlePayConfig.merchantId)
        }
    }

    private fun createReadyToPayRequest(googlePayConfig: GooglePayRemoteSettings): JSONObject {
        // Parses a fresh copy of baseRequest, so the allowedPaymentMethods key added here never
        // leaks into the shared template.
        return JSONObject(baseRequest.toString()).apply {
            put(
                GooglePayConstants.Keys.ALLOWED_PAYMENT_METHODS,
                JSONArray().put(
                    createCardPaymentMethod(googlePayConfig)
                )
            )
        }
    }

    fun checkIsReadyGooglePay(
        activity: Activity,
        paymentsClient: PaymentsClient,
        googlePayRemoteConfig: GooglePayRemoteSettings,
        callback: (Boolean) -> Unit
    ) {
        // Only JSON building errors are caught here; failures inside the payments client reach the
        // listener instead.
        try {
            val gReadyToPayRequest = createReadyToPayRequest(googlePayRemoteConfig)
            EvrivelLogger.log("googlepay", gReadyToPayRequest.toString())
            val isReadyToPayRequest = IsReadyToPayRequest.fromJson(gReadyToPayRequest.toString())
            // The listener is scoped to the activity, so it is removed when the activity stops,
            // and in that case the callback may never run.
            paymentsClient.isReadyToPay(isReadyToPayRequest)
                .addOnCompleteListener(
                    activity,
                    PaymentCompletionListener(callback)
                )
        } catch (e: JSONException) {
            // A request that cannot be built is reported as Google Pay being unavailable.
            callback.invoke(false)
            EvrivelLogger.log(e)
        }
    }

    private fun getEnvironmentCode(): Int {
        // Always returns production, so every client built here uses the live environment.
        return WalletConstants.ENVIRONMENT_PRODUCTION
    }

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(getEnvironmentCode()).build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Example result: apiVersion 2, apiVersionMinor 0, one card method with tokenization,
     * transactionInfo of "1", FINAL and the currency code, merchantInfo, and emailRequired true.
     * The return type is nullable, but this code always returns an object.
     */
    fun getPaymentDataRequest(
        googlePayRemoteConfig: GooglePayRemoteSettings,
        currencyCode: String
    ): JSONObject? {
        val paymentDataRequest = JSONObject(baseRequest.toString()).apply {
            put(GooglePayConstants.Keys.ALLOWED_PAYMENT_METHODS, JSONArray().put(createGatewayPaymentMethod(googlePayRemoteConfig)))
            put(GooglePayConstants.Keys.TRANSACTION_INFO, createTransactionInfo(GooglePayConstants.DEFAULT_PRICE, currencyCode))
            put(GooglePayConstants.Keys.MERCHANT_INFO, createMerchantInfo(googlePayRemoteConfig))
            put(GooglePayConstants.Keys.EMAIL_REQUIRED, true)
        }
        return paymentDataRequest
    }

    /**
     * Only the status code is logged; an Intent that carries no status logs nothing.
     */
    fun handleError(data: Intent?) {
        AutoResolveHelper.getStatusFromIntent(data)?.let { status: Status ->
            val error = String.format("Error code: %d", status.statusCode)
            EvrivelLogger.log("GooglePay paymentDataFailed $error")
        }
    }

    /**
     * Does nothing if the Intent, the PaymentData or its JSON is null. Otherwise the callback runs
     * once with the response mapped by Gson onto GooglePayRequest.
     */
    fun handlePaymentSuccess(data: Intent?, callback: (GooglePayRequest) -> Unit) {
        data?.let {
            PaymentData.getFromIntent(it)?.let { paymentData ->
                paymentData.toJson()?.let {
                    val googlePayRequest: GooglePayRequest = GsonUtil.provideGson().fromJson(it, GooglePayRequest::class.java)
                    callback.invoke(googlePayRequest)
                }
            }
        }
    }

    /**
     * Example: remote settings with an empty allowedCardNetworks list produce
     * ["MASTERCARD","VISA"]. A billing address is never requested.
     */
    private fun createCardPaymentMethod(googlePayConfig: GooglePayRemoteSettings): JSONObject {
        return JSONObject().apply {
            put(GooglePayConstants.Keys.TYPE, GooglePayConstants.CARD)
            put(
                GooglePayConstants.Keys.PARAMETERS,
                JSONObject().apply {
                    put(
                        GooglePayConstants.Keys.ALLOWED_AUTH_METHODS,
                        toJsonArrayOrDefault(googlePayConfig.allowedAuthMethods, supportedMethodsArray)
                    )
                    put(
                        GooglePayConstants.Keys.ALLOWED_CARD_NETWORKS,
                        toJsonArrayOrDefault(googlePayConfig.allowedCardNetworks, supportedNetworksArray)
                    )
                    put(GooglePayConstants.Keys.BILLING_ADDRESS_REQUIRED, false)
                }
            )
        }
    }

    /**
     * Returns the shared default array when the list is null or empty; otherwise it returns a new
     * array built from the list's elements.
     */
    private fun <T> toJsonArrayOrDefault(list: List<T>?, array: JSONArray): JSONArray {
        return if (list.isNullOrEmpty()) array else JSONArray(list!!)
    }

    /**
     * Reduces the Task to one Boolean: a successful task with a null result counts as false, and a
     * failed task gives false after its exception is logged.
     */
    private class PaymentCompletionListener constructor(private val callback: (Boolean) -> Unit) : OnCompleteListener<Boolean> {

        override fun onComplete(completedTask: Task<Boolean>) {
            if (completedTask.isSuccessful) {
                callback.invoke(completedTask.result ?: false)
            } else {
                callback.invoke(false)
                completedTask.exception?.let {
                    EvrivelLogger.log(it)
                }
            }
        }
    }
}
