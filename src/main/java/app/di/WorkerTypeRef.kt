package app.di

import app.payment.methods.ClearPaymentSectionUseCase
import di.core.TypeToken

// Type token for ClearPaymentSectionUseCase.
class WorkerTypeRef : TypeToken<ClearPaymentSectionUseCase>()
