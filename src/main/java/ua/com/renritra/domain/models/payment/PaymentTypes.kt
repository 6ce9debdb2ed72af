/*
 * Classifies payment type strings against fixed codes and finds or builds PaymentMethod values of
 * the imported app.payments type; every check ignores case and returns false for null.
 */
package ua.com.renritra.domain.models.payment

import app.payments.PaymentMethod

object PaymentTypes {

    const val CASH_PAYMENT_TYPE = "CASH"
    const val APPLE_PAY_PAYMENT_TYPE = "APPLE"
    const val GOOGLE_PAY_PAYMENT_TYPE = "GOOGLE"
    const val CORPORATE_WALLET_PAYMENT_TYPE = "CORPORATEWALLET"

    /**
     * equals is called on the constant with a nullable argument, so null yields false rather than
     * throwing; "cash" and "Cash" both match.
     */
    fun isCashPayment(paymentType: String?): Boolean {
        return CASH_PAYMENT_TYPE.equals(paymentType, ignoreCase = true)
    }

    const val CARD_PAYMENT_TYPE = "CARD"

    fun isCardPayment(paymentType: String?): Boolean {
        return CARD_PAYMENT_TYPE.equals(paymentType, ignoreCase = true)
    }

    fun isApplePayPayment(paymentType: String?): Boolean {
        return APPLE_PAY_PAYMENT_TYPE.equals(paymentType, ignoreCase = true)
    }

    fun isGooglePayPayment(paymentType: String?): Boolean {
        return GOOGLE_PAY_PAYMENT_TYPE.equals(paymentType, ignoreCase = true)
    }

    /**
     * True for any casing of GOOGLE or CARD, false for null or any other type.
     */
    fun isCardOrGooglePay(paymentType: String?): Boolean {
        return paymentType != null && (isGooglePayPayment(paymentType) || isCardPayment(paymentType))
    }

    fun isCorporatePayment(paymentType: String?): Boolean {
        return CORPORATE_WALLET_PAYMENT_TYPE.equals(paymentType, ignoreCase = true)
    }

    /**
     * Linear scan returning the first method whose id equals paymentId exactly, case included;
     * later duplicates are never reached, and no match returns null.
     */
    fun findPaymentMethod(paymentMethods: List<PaymentMethod>, paymentId: String): PaymentMethod? {
        for (paymentMethod in paymentMethods) {
            if (paymentId == paymentMethod.id) {
                return paymentMethod
            }
        }
        return null
    }

    fun createPaymentMethod(paymentMethodId: String, paymentType: String): PaymentMethod {
        return PaymentMethod(paymentType, paymentMethodId, "", null)
    }

    fun createGooglePayPaymentMethodWithEmptyId(): PaymentMethod {
        return PaymentMethod(GOOGLE_PAY_PAYMENT_TYPE, GOOGLE_PAY_EMPTY_PAYMENT_ID, GOOGLE_PAY_PAYMENT_TYPE_DESCRIPTION, null)
    }
}
