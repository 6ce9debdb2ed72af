/*
 * Classifies payment type strings and builds PaymentMethod values for the payment flow. The type
 * checks ignore case and return false for null, and isSupported combines all five of them. Google
 * Pay is matched against a list of lowercased aliases rather than a single constant.
 */
package app.payments

import java.util.Locale

object PaymentMethods {

    /**
     * Lowercased once, when the object loads, so isGooglePay only has to lowercase its input; the
     * list holds "google_pay" and "google".
     */
    val googleAliases: List<String> =
        listOf("google_pay", "GOOGLE").map { it.lowercase(Locale.ROOT) }

    fun isGooglePay(paymentMethodId: String?): Boolean {
        // Null becomes an empty string, which matches no alias, so null gives false; "Google" and
        // "GOOGLE" both give true.
        val id = paymentMethodId.orEmpty()
        return googleAliases.any { alias ->
            alias == id.lowercase(Locale.ROOT)
        }
    }

    fun googlePayMethod(): PaymentMethod =
        PaymentMethod(
            paymentType = "GOOGLE",
            id = "00000000000000000000000000000000",
            description = "Google Pay"
        )

    fun isCorporateWallet(paymentType: String?): Boolean =
        "CORPORATEWALLET".equals(paymentType, ignoreCase = true)

    fun isCard(paymentType: String?): Boolean =
        "CARD".equals(paymentType, ignoreCase = true)

    fun isCash(paymentType: String?): Boolean =
        "CASH".equals(paymentType, ignoreCase = true)

    fun isApple(paymentType: String?): Boolean =
        "APPLE".equals(paymentType, ignoreCase = true)

    /** One of the payment types above (cash, card, Google Pay, corporate wallet, Apple Pay). */
    fun isSupported(paymentType: String?): Boolean =
        isCash(paymentType) || isCard(paymentType) || isGooglePay(paymentType) ||
            isCorporateWallet(paymentType) || isApple(paymentType)

    fun findById(paymentMethods: List<PaymentMethod>, paymentId: String): PaymentMethod? =
        paymentMethods.firstOrNull { it.id == paymentId }

    fun createMethod(paymentMethodId: String, paymentType: String): PaymentMethod =
        PaymentMethod(
            paymentType = paymentType,
            id = paymentMethodId,
            description = ""
        )
}
