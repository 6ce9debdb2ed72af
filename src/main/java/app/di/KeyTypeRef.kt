package app.di

import app.promo.bridge.PaymentReasonGateway
import org.kodein.di.TypeReference

// Type token for PaymentReasonGateway.
class KeyTypeRef : TypeReference<PaymentReasonGateway>()
