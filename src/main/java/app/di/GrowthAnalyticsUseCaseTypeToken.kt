/*
 * Captures GrowthAnalyticsUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.GrowthAnalyticsUseCase

public class GrowthAnalyticsUseCaseTypeToken : TypeReference<GrowthAnalyticsUseCase>()
