/*
 * Collects compile-time string constants naming reasons a payment is refused, such as an expired
 * card, an invalid CVV2 or insufficient funds. Because each value is a const, it is inlined
 * wherever it is used. Plain string equality is case-sensitive, so a reason only matches one of
 * these if it has exactly the same lowercase text.
 */
package ua.com.renritra.domain.models.order

object InvalidPaymentReason {
    const val EXCEED_WITHDRAWAL_FREQUENCY_INVALID_PAYMENT_REASON = "exceed_withdrawal_frequency"
    const val INVALID_CARD_INVALID_PAYMENT_REASON = "invalid_card"
    const val INSUFFICIENT_FUNDS_INVALID_PAYMENT_REASON = "insufficient_funds"
    const val EXPIRED_CARD_INVALID_PAYMENT_REASON = "expired_card"
    const val INVALID_CARD_INVALID_CVV2_REASON = "invalid_cvv2"
    const val DECLINED_TO_CARD_ISSUER_INVALID_PAYMENT_REASON = "declined_to_card_issuer"
    const val INVALID_PAYMENT_INVALID_PAYMENT_REASON = "invalid_payment"
}
