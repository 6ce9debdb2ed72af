package app.di

import app.promo.bridge.PaymentReasonGateway
import di.core.TypeToken

// Type token for PaymentReasonGateway.
class KeyTypeRef : TypeToken<PaymentReasonGateway>()
