package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import di.core.TypeToken

/**
 * The third token for GooglePayPaymentRepository. It is distinct only by class.
 */
class GooglePayPaymentRepositoryTypeTokenThree : TypeToken<GooglePayPaymentRepository>()
