package ua.com.renritra.screen.flow.autocomplete

import events.AnalyticsEventParamsUseCase
import di.core.e0_2

internal class EventParamListUseCaseTypeToken : e0_2<AnalyticsEventParamsUseCase>()
