package ua.com.renritra.screen.flow.autocomplete

import events.AnalyticsEventParamsUseCase
import org.kodein.di.TypeReference

internal class EventParamListUseCaseTypeToken : TypeReference<AnalyticsEventParamsUseCase>()
