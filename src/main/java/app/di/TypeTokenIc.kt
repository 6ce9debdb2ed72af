package app.di

import app.usecases.order.ShouldRateOrderUseCase
import di.core.TypeToken

class TypeTokenIc : TypeToken<ShouldRateOrderUseCase>()
