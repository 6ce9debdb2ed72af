package app.di

import app.usecases.order.FareEstimatesUseCase
import di.core.TypeToken

class TypeTokenI : TypeToken<FareEstimatesUseCase>()
