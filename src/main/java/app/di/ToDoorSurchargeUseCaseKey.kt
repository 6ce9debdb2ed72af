package app.di

import delivery.flow.ToDoorSurchargeUseCase
import di.core.TypeToken

class ToDoorSurchargeUseCaseKey : TypeToken<ToDoorSurchargeUseCase>()
