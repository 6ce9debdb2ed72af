/*
 * Fixes the type argument of TypeReference to MapEventTracker; adds no members.
 */
package ua.com.renritra.screen.flow.autocomplete

import app.analytics5.MapEventTracker as AnalyticsEventParamsUseCase
import org.kodein.di.TypeReference

internal class EventParamListUseCaseTypeToken : TypeReference<AnalyticsEventParamsUseCase>()
