package app.di

import delivery.flow.ToDoorSurchargeUseCase
import org.kodein.di.TypeReference

class ToDoorSurchargeUseCaseKey : TypeReference<ToDoorSurchargeUseCase>()
