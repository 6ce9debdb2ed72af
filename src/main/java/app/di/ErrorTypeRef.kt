package app.di

import app.usecases.order.ShouldRateOrderUseCase
import org.kodein.di.TypeReference

// Type token for ShouldRateOrderUseCase.
class ErrorTypeRef : TypeReference<ShouldRateOrderUseCase>()
