package app.di

import app.promo.bridge.PaymentReasonGateway
import di.core.TypeToken

/**
 * Subclassing keeps the generic type available as a lookup key.
 */
internal class DependencyTypeTokenA : TypeToken<PaymentReasonGateway>()
