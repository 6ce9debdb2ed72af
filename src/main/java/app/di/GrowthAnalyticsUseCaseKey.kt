/*
 * Captures the GrowthAnalyticsUseCase type for building a Kodein type token.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.GrowthAnalyticsUseCase

class GrowthAnalyticsUseCaseKey : TypeReference<GrowthAnalyticsUseCase>()
