package app.di

import app.payment.model.AppRepository.PaymentRepository
import org.kodein.di.TypeReference

// Type token for PaymentRepository.
class LabelTypeRef : TypeReference<PaymentRepository>()
