package app.di

import app.usecases.order.ShouldRateOrderUseCase
import di.core.TypeToken

// Type token for ShouldRateOrderUseCase.
class ErrorTypeRef : TypeToken<ShouldRateOrderUseCase>()
