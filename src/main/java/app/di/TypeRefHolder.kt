package app.di

import app.payment.model.AppRepository.PaymentRepository
import di.core.TypeToken

// Type token for PaymentRepository.
class TypeRefHolder : TypeToken<PaymentRepository?>()
