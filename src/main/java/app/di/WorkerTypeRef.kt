package app.di

import app.payment.methods.ClearPaymentSectionUseCase
import org.kodein.di.TypeReference

// Type token for ClearPaymentSectionUseCase.
class WorkerTypeRef : TypeReference<ClearPaymentSectionUseCase>()
