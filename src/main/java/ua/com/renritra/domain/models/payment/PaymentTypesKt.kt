/*
 * Top-level display names for the wallet types, plus the fixed id
 * createGooglePayPaymentMethodWithEmptyId passes.
 */
@file:JvmName("PaymentTypesKt")

package ua.com.renritra.domain.models.payment

const val APPLE_PAY_PAYMENT_TYPE_DESCRIPTION = "Apple Pay"

const val GOOGLE_PAY_PAYMENT_TYPE_DESCRIPTION = "Google Pay"

const val GOOGLE_PAY_EMPTY_PAYMENT_ID = "00000000000000000000000000000000"
